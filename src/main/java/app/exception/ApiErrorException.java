/*
 * Checked exception that pairs an integer code with a message; the code stays 0 when it is built
 * from a plain message or from a cause.
 */
package app.exception;

/**
 * 服务器错误异常
 */
public class ApiErrorException extends Exception {

    /**
     * This field is public and mutable, and getCode simply returns it; the constructor that takes
     * only a cause leaves it at this default of 0.
     */
    public int code = 0;

    public int getCode() {
        return code;
    }

    public ApiErrorException(int code, String detailMessage) {
        // The code is folded into the message text, so (500, "busy") gives the message "500/busy".
        super(code + "/" + detailMessage);
        this.code = code;
    }

    /**
     * The cause's own text becomes the message, and code keeps its default of 0.
     */
    public ApiErrorException(Throwable throwable) {
        super(throwable);
    }

    public ApiErrorException(String detailMessage) {
        // This delegates with code 0, so "timeout" gives the message "0/timeout".
        this(0, detailMessage);
    }
}
