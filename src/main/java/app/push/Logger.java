/*
 * Static logging helpers that write to android.util.Log and can also forward to one global
 * LogListener. Only logMessage and the error variants that take a Throwable reach the listener;
 * debug, info, warn and the two-argument error write to Log alone. Tags come from tagOf, so any
 * object can serve as a tag.
 */
package app.push;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志
 */
public class Logger {

    /**
     * A single static listener; a new one replaces the old, and null stops forwarding.
     */
    public static LogListener listener;

    public static void setListener(LogListener listener) {
        Logger.listener = listener;
    }

    public static void error(String msg, Throwable tr) {
        if (listener != null) {
            listener.onError(msg, tr);
        }
        Log.e("Logger", msg, tr);
    }

    public static void logMessage(String msg) {
        if (listener != null) {
            listener.log(msg);
        }
        Log.i("Logger", msg);
    }

    public static void debug(Object tag, String msg) {
        Log.d(tagOf(tag), msg);
    }

    public static void d(Object tag, String msg) {
        debug(tag, msg);
    }

    public static void info(Object tag, String msg) {
        Log.i(tagOf(tag), msg);
    }

    public static void i(Object tag, String msg) {
        info(tag, msg);
    }

    public static void infoFor(Object tag, String msg) {
        info(tag, msg);
    }

    public static void log(Object tag, String msg) {
        info(tag, msg);
    }

    /**
     * Goes through the Throwable error path, so the entry is logged at error level and the
     * listener receives an empty message.
     */
    public static void log(Object tag, Throwable tr) {
        error(tag, "", tr);
    }

    public static void warn(Object tag, String msg) {
        Log.w(tagOf(tag), msg);
    }

    public static void w(Object tag, String msg) {
        warn(tag, msg);
    }

    public static void error(Object tag, String msg) {
        Log.e(tagOf(tag), msg);
    }

    public static void error(Object tag, String msg, Throwable tr) {
        if (listener != null) {
            listener.onError(msg, tr);
        }
        Log.e(tagOf(tag), msg, tr);
    }

    public static void error(Object tag, Throwable tr) {
        error(tag, "", tr);
    }

    /**
     * Uses the two-argument error, so the listener is not called; String.format throws
     * IllegalFormatException when the format and args do not match.
     */
    public static void errorFormat(Object tag, String format, Object... args) {
        error(tag, String.format(format, args));
    }

    public static void e(Object tag, String msg) {
        error(tag, msg);
    }

    public static void e(Object tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }

    public static void e(Object tag, Throwable tr) {
        error(tag, "", tr);
    }

    public static void logError(Object tag, Throwable tr) {
        error(tag, "", tr);
    }

    /**
     * Logs go to the system log only; no xlog files are written here.
     */
    public static boolean isXlog() {
        return false;
    }

    public static boolean isXlogEnabled() {
        return isXlog();
    }

    /**
     * Name of the daily log file of the given day.
     */
    public static String getLogFileName(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date) + ".log";
    }

    public static String getLogFileName(String prefix, Date date) {
        // Builds prefix, underscore, an eight-digit day stamp and .xlog; Locale.US keeps the
        // digits ASCII on any device locale.
        return prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(date) + ".xlog";
    }

    private static String tagOf(Object tag) {
        // Null gives Logger, a String is used as it is, and any other object gives its class's
        // simple name, e.g. a PushManager instance gives PushManager; an anonymous class yields an
        // empty tag.
        if (tag == null) {
            return "Logger";
        }
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    public interface LogListener {

        void onError(String msg, Throwable tr);

        void log(String msg);
    }
}
