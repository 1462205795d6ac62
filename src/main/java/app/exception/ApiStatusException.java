/*
 * Checked exception that carries only a detail message, with no code.
 */
package app.exception;

/**
 * 服务器返回状态异常
 */
public class ApiStatusException extends Exception {

    public ApiStatusException(String detailMessage) {
        super(detailMessage);
    }
}
