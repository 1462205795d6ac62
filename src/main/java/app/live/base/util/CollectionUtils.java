/*
 * Null-safe emptiness check, so callers need no separate null test.
 */
package app.live.base.util;

import java.util.Collection;

/**
 * Null-safe checks on collections.
 */
public class CollectionUtils {

    /**
     * null或无元素时为true
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
