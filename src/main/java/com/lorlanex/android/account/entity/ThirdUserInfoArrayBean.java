package com.lorlanex.android.account.entity;

import java.util.List;

/**
 * The third-party accounts bound to one user.
 */
public class ThirdUserInfoArrayBean {

    public List<ThirdUserInfoBean> userInfoArr;

    /**
     * One binding; source 8 is WeChat.
     */
    public static class ThirdUserInfoBean {
        public long uid;
        public String openId;
        public int source;
        public String srvName;
    }
}
