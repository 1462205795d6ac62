/*
 * Static logging bridge for the DNS code: a Logger installed through setLogger receives messages
 * and errors under the HttpDns tag, and with none set every call does nothing.
 */
package app.dns;

/**
 * 用于日志打印的接口
 */
public class HttpDnsLogger {

    public static final String TAG = "HttpDns";

    public static Logger logger;

    public static void setLogger(Logger logger) {
        HttpDnsLogger.logger = logger;
    }

    public static void logInfo(String msg) {
        if (null != logger) {
            logger.i(TAG, msg);
        }
    }

    public static void logError(Throwable e) {
        if (null != logger) {
            logger.error(TAG, e);
        }
    }

    public interface Logger {

        void i(String tag, String msg);

        void error(String tag, Throwable t);
    }
}
