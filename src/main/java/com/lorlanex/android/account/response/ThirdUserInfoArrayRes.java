package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.ThirdUserInfoArrayBean;

/**
 * Reply listing the third-party accounts bound to a user.
 */
public class ThirdUserInfoArrayRes extends UserBaseRes {
    public ThirdUserInfoArrayBean data;
}
