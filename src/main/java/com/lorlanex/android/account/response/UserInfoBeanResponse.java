package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.UserInfoResBean;

/**
 * Reply carrying the user's profile details.
 */
public class UserInfoBeanResponse extends UserBaseRes {
    public UserInfoResBean data;
}
