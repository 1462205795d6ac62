package com.velrono.data.server.integration.share;

import com.lorlanex.android.platform.server.BaseRes;

public class ShareCrediteRes extends BaseRes {

    /**
     * These fields are static but not final. Any code can reassign them, and every reader sees the
     * change.
     */
    public static int TYPE_SHARE = 1;
    /**
     * It has no initializer, so it holds 0 unless assigned elsewhere.
     */
    public static int TYPE_FOWARD;
    public static int CONTENT_TYPE_OTHER = 1;
    /**
     * It has no initializer, so it holds 0 unless assigned elsewhere.
     */
    public static int CONTENT_TYPE_DISCOVER;

    public static int TASK_OTHER_SAHRE = 22;
    public static int TASK_SAHRE = 21;
    public static int TASK_FORWARD = 94016;

    public ShareCrediteBean data;

    public ShareCrediteBean getData() {
        return data;
    }

    public void setData(ShareCrediteBean data) {
        this.data = data;
    }

    /**
     * The credit value that the presenter passes to onNotifyShareCreditSuccess.
     */
    public static class ShareCrediteBean {
        public int credit;

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }
    }
}
