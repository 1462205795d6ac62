/*
 * Checks strings for null or empty, and joins numbers or objects with a delimiter placed only
 * between elements, so there is no leading or trailing one.
 */
package app.live.base.util;

/**
 * Null-safe string checks and joining ids into one delimited string.
 */
public class StringUtils {

    /**
     * null或长度为0时为true
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 用分隔符连接，如join(",", [1, 2])为"1,2"；空数组为""
     */
    public static String join(String delimiter, long[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // The delimiter goes before every element but the first: [1, 2, 3] with "," builds
            // "1", then ",2", then ",3".
            if (i > 0) {
                builder.append(delimiter);
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }

    public static String join(String delimiter, int[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(delimiter);
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }

    public static String join(String delimiter, Iterable<?> values) {
        StringBuilder builder = new StringBuilder();
        // Iterables have no index, so a flag marks the first element; a null element is appended
        // as "null" by StringBuilder.
        boolean first = true;
        for (Object value : values) {
            if (!first) {
                builder.append(delimiter);
            }
            builder.append(value);
            first = false;
        }
        return builder.toString();
    }
}
