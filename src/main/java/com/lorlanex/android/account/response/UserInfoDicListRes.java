/*
 * Wrapper on the shared user response base whose payload is a UserInfoDicListBean, held in a
 * public field with a getter and setter.
 */
package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.UserInfoDicListBean;

/**
 * 个人信息资料 响应数据
 */
public class UserInfoDicListRes extends UserBaseRes {

    public UserInfoDicListBean data;

    public UserInfoDicListBean getData() {
        return data;
    }

    public void setData(UserInfoDicListBean data) {
        this.data = data;
    }
}
