package app.core.common.platform.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date formats. SimpleDateFormat is not thread-safe, so format only on the UI thread.
 */
public final class DateFormats {

    /**
     * Date and time to the second, e.g. "2021-06-01 19:30:00"; used for tracked start and end times.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private DateFormats() {
    }
}
