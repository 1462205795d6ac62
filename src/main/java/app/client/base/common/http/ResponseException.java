package app.client.base.common.http;

import app.account.error.ApiException;

/**
 * An unsuccessful server reply turned into an error. It is an ApiException, so views that test
 * for ApiException show its server message and code.
 */
public class ResponseException extends ApiException {

    public ResponseException(String msg) {
        super(msg);
    }

    public ResponseException(int code, String msg) {
        super(code, msg);
    }
}
