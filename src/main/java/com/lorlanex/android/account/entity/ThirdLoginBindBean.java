package com.lorlanex.android.account.entity;

import java.io.Serializable;

/**
 * A WeChat account that has no user yet, passed to the bind-phone screen.
 */
public class ThirdLoginBindBean implements Serializable {
    public String openId;
    public String unionId;
    public String weChatName;
    public String weChatAvatarUrl;
}
