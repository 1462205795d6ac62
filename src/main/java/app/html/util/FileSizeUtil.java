package app.html.util;

import java.text.DecimalFormat;

/**
 * File size texts for the lists, e.g. 512 gives "512B", 1536 gives "1.50KB", 3145728 gives "3.00MB".
 */
public class FileSizeUtil {

    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
