/*
 * Adds phone, smsCode, an int smsReg, device details and interested sort ids to
 * BaseUserRequestBean, without accessors.
 */
package com.lorlanex.android.account.entity;

import java.util.List;

public class UserLoginWithRegReqBean extends BaseUserRequestBean {

    public String phone;
    public String smsCode;
    public int smsReg;

    public String deviceInfo;
    public String model;
    public String deviceId;
    public String sortId;
    public String traceInfo;//透传字段
    public List<String> interestedSortIdList;
}
