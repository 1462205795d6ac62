/*
 * Checked exception that keeps its code and its raw message in separate fields; getMessage returns
 * the raw text, not the combined form.
 */
package app.exception;

public class CodedApiException extends Exception {

    public int code;
    public String message;

    public CodedApiException(int code, String message) {
        // The superclass stores "code-message", for example "7-x" for (7, "x"). The getMessage
        // override below hides that combined form.
        super(code + "-" + message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * This returns the bare message, so (7, "x") gives "x". Because Throwable.toString reads
     * getMessage through getLocalizedMessage, the printed form also shows "x" and not "7-x".
     */
    @Override
    public String getMessage() {
        return message;
    }
}
