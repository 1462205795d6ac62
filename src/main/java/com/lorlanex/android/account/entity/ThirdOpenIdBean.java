package com.lorlanex.android.account.entity;

/**
 * One third-party id to bind: the app source, the service name ("wechat" or an app's own
 * service) and the id under that service.
 */
public class ThirdOpenIdBean {
    public int source;
    public String srvName;
    public String openId;
}
