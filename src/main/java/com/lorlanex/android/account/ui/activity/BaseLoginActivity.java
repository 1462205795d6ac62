/*
 * Base for login screens. onCreate builds a LoginHelper and starts login at once, and subclasses
 * later hand server login responses back to that helper, with or without extra metadata. Every
 * screen built on it also reports the ad id under the key examinationID to analytics.
 */
package com.lorlanex.android.account.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.AppBasePermissionActivity;

import app.account.login.LoginHelper;
import app.route.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseLoginActivity extends AppBasePermissionActivity {
    public LoginHelper presenter;

    /**
     * Delegates to the helper; presenter is only set in onCreate, so calling this earlier throws a
     * NullPointerException.
     */
    public void handleLoginResult(UserResponseRes userRes, String pageName) {
        presenter.onResponse(userRes, pageName);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("examinationID",
                ServiceLocator.getAppInfoProvider().getAdId(getApplicationContext()));
        return properties;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument is passed as true for every subclass, and startLogin runs before any
        // subclass setup that follows super.onCreate.
        presenter = LoginHelper.create(this, true);
        presenter.startLogin();
    }

    /**
     * Same as handleLoginResult, but passes metadata through to handleResponse.
     */
    public void handleLoginResultWithExtra(UserResponseRes userRes, String pageName, String metadata) {
        presenter.handleResponse(userRes, pageName, metadata);
    }

}
