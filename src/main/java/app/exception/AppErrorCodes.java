package app.exception;

/**
 * 表示程序内部使用的 错误代码
 */
public class AppErrorCodes extends Exception {

    /**
     * 未知错误
     */
    public static final int ERROR_CODE = 40042;
}
