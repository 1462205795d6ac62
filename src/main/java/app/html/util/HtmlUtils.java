package app.html.util;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.core.util.Pair;

/**
 * Text helpers for HTML-derived content: entity decoding, shortening text to a number of lines
 * and formatting a network speed.
 */
public class HtmlUtils {

    /**
     * Decodes the character entities of {@link HtmlUtils2#buildEntityTable()}, so "&amp;lt;p&amp;gt;"
     * becomes "&lt;p&gt;".
     */
    public static String unescapeHtml(String html) {
        if (html == null) {
            return null;
        }
        String result = html;
        ArrayList<Pair<String, String>> list = HtmlUtils2.buildEntityTable();
        for (int i = 0; i < list.size(); i++) {
            result = result.replace(list.get(i).first, list.get(i).second);
        }
        return result;
    }

    /**
     * Shortens {@code content} to {@code maxLines} lines of {@code textView} at {@code width} px,
     * dropping {@code reserveChars} more characters from the last line and ending it with "...".
     *
     * @return the shortened text, or null when the whole text already fits in maxLines lines
     */
    public static CharSequence ellipsizeText(TextView textView, int width, int maxLines, String content, int reserveChars) {
        if (textView == null || content == null || width <= 0 || maxLines <= 0) {
            return null;
        }
        TextPaint paint = textView.getPaint();
        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), false);
        if (layout.getLineCount() <= maxLines) {
            return null;
        }
        int end = layout.getLineEnd(maxLines - 1) - reserveChars;
        int lastLineStart = layout.getLineStart(maxLines - 1);
        if (end < lastLineStart) {
            end = lastLineStart;
        }
        // A line break at the end of the kept text would push "..." onto a line of its own.
        while (end > lastLineStart && Character.isWhitespace(content.charAt(end - 1))) {
            end--;
        }
        return content.substring(0, end) + "...";
    }

    /**
     * Formats a speed in bytes per second as "512B/s", "12.5KB/s" or "1.2MB/s".
     */
    public static String formatNetSpeed(long bytesPerSecond) {
        if (bytesPerSecond < 1024) {
            return bytesPerSecond + "B/s";
        }
        if (bytesPerSecond < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1fKB/s", bytesPerSecond / 1024f);
        }
        return String.format(java.util.Locale.US, "%.1fMB/s", bytesPerSecond / (1024f * 1024f));
    }
}
