/*
 * Checked exception whose message joins an HTTP status code and reason text.
 */
package app.http.error;

public class HttpException extends Exception {

    public HttpException(int code, String message) {
        super("code: " + code + " msg: " + message);
    }
}
