package com.lorlanex.android.platform.server;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.entity.Status;

/**
 * Envelope of the older server stack's responses: {"status": {"code", "msg"}, "data": ...}; subclasses hold data.
 */
public class BaseRes {

    @SerializedName("status")
    public Status mStatus;

    public boolean isSuccessful() {
        return mStatus != null && mStatus.code == 0;
    }

    public int getStatusCode() {
        return mStatus != null ? mStatus.code : -1;
    }

    public String getMessage() {
        return mStatus != null ? mStatus.msg : null;
    }
}
