/*
 * Common envelope for API replies: a numeric code plus a message, where isSuccessful is true only
 * when code equals the current ApiResponseCode.OK value, 0 by default.
 */
package com.lorlanex.android.apps.api.response;

public class AdminApiBaseRes {
    public int code;
    public String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return code ==  ApiResponseCode.OK;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class ApiResponseCode {
        public static  int OK = 0;
        public static int UNAUTHORIZED = 401;
    }
}
