/*
 * Login screen that relies on the base class to start login in onCreate. getServicePhone creates a
 * OneKeyLoginHelper once, keeps it in the field and reuses it to start one-key login.
 */
package com.lorlanex.android.account.ui.activity;

import android.os.Bundle;

import account.OneKeyLoginHelper;

/**
 * 一键登录
 */
public class OneKeyLoginActivity extends BaseLoginActivity {

    public OneKeyLoginHelper loginHelper;

    public void getServicePhone() {
        if (loginHelper == null) {
            loginHelper = new OneKeyLoginHelper(this);
        }
        // Runs on every call, while the helper is created only on the first.
        loginHelper.startOneKeyLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
