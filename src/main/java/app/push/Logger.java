package app.push;

/**
 * 日志
 */
public class Logger {

    /**
     * While no listener is set, error and logMessage drop their messages.
     */
    public static LogListener listener;

    public static void setListener(LogListener listener) {
        Logger.listener = listener;
    }

    public static void error(String msg, Throwable tr) {
        if (listener != null) {
            listener.onError(msg, tr);
        }
    }

    public static void logMessage(String msg) {
        if (listener != null) {
            listener.log(msg);
        }
    }

    public interface LogListener {

        void onError(String msg, Throwable tr);

        void log(String msg);
    }
}
