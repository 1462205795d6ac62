package com.lorlanex.android.platform.server.entity;

/**
 * The status block of a server response: code 0 is success, msg says what went wrong.
 */
public class Status {
    public int code;
    public String msg;

    public boolean isSuccessful() {
        return code == 0;
    }
}
