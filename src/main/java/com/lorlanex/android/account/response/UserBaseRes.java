package com.lorlanex.android.account.response;

import android.text.TextUtils;

import account.ResultStatus;

/**
 * Envelope of the user-center responses: a result code rCode (1 means success) and a message rMsg.
 */
public class UserBaseRes {

    public int rCode;
    public String rMsg;

    public boolean isSuccessful() {
        return rCode == ResultStatus.CODE_1;
    }

    /**
     * rMsg, or the ResultStatus text for rCode when the server sent no message.
     */
    public String getMessage() {
        return TextUtils.isEmpty(rMsg) ? ResultStatus.getMessage(rCode) : rMsg;
    }
}
