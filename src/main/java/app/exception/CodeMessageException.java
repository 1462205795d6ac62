/*
 * Checked exception that holds an integer code, with both the code and the text written into its
 * message.
 */
package app.exception;

public class CodeMessageException extends Exception {
    public int code;

    public CodeMessageException(int code, String message) {
        // For example, (404, "missing") gives the message "code: 404 message: missing".
        super("code: " + code + " message: " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
