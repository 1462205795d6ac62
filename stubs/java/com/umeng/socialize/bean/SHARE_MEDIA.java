// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the share targets, each with the
// package of the app that ShareAction hands the content to when it is installed.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    WXWORK("com.tencent.wework"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.qzone"),
    DINGTALK("com.alibaba.android.rimet"),
    SINA("com.sina.weibo");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
