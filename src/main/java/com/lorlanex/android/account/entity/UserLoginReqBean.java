/*
 * Request fields added to BaseUserRequestBean, all public with no accessors, including a list of
 * interested sort ids.
 */
package com.lorlanex.android.account.entity;

import java.util.List;

public class UserLoginReqBean extends BaseUserRequestBean {
    public String sha1Pwd;
    public String uinfo;
    public String deviceId;
    public String sortId;
    public String model;
    public String traceInfo;//埋点透传字段
    public String deviceInfo;
    public List<String> interestedSortIdList;
}
