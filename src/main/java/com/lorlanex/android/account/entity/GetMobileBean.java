/*
 * Holds a request payload as public fields with plain getters and setters, plus a nested DataBean
 * placed in the data field. No method validates, derives or copies anything. Unset numeric fields
 * stay 0 and unset strings stay null.
 */
package com.lorlanex.android.account.entity;

public class GetMobileBean {

    public String appId;
    /**
     * Stays null until setData is called or the field is filled directly.
     */
    public DataBean data;
    public int orgId;
    public String platform;
    public long reqSeq;
    public String reqSign;
    public long reqTime;

    public String getAppId() {
        return appId;
    }

    public DataBean getData() {
        return data;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getPlatform() {
        return platform;
    }

    public long getReqSeq() {
        return reqSeq;
    }

    public String getReqSign() {
        return reqSign;
    }

    public long getReqTime() {
        return reqTime;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReqSeq(long reqSeq) {
        this.reqSeq = reqSeq;
    }

    public void setReqSign(String reqSign) {
        this.reqSign = reqSign;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    /**
     * Static nested class, so it can be built without an outer instance. Its appId and platform
     * are separate from the outer fields of the same name, and nothing keeps the two pairs in
     * step.
     */
    public static class DataBean {

        public String accessToken;
        public String appId;
        public String optUser;
        public String platform;

        public String getAccessToken() {
            return accessToken;
        }

        public String getAppId() {
            return appId;
        }

        public String getOptUser() {
            return optUser;
        }

        public String getPlatform() {
            return platform;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setOptUser(String optUser) {
            this.optUser = optUser;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
