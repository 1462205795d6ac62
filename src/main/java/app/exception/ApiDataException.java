/*
 * Checked exception that carries only a detail message and no code.
 */
package app.exception;

/**
 * 服务器返回数据异常
 */
public class ApiDataException extends Exception {
    public ApiDataException(String detailMessage) {
        super(detailMessage);
    }
}
