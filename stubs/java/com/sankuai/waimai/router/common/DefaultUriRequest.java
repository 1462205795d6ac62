// Stand-in for the WMRouter SDK (com.sankuai.waimai.router), which no registry serves: a UriRequest with builder
// calls for the started activity's extras, intent flags and request code; start() hands it to Router.startUri.
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.ArrayList;

public class DefaultUriRequest extends UriRequest {

    public DefaultUriRequest(Context context, String path) {
        super(context, path);
    }

    /** Flags added to the started activity's intent. */
    public DefaultUriRequest setIntentFlags(int flags) {
        putField(FIELD_INTENT_FLAGS, flags);
        return this;
    }

    /** Starts the target for a result when the request's context is an Activity. */
    public DefaultUriRequest activityRequestCode(int requestCode) {
        putField(FIELD_REQUEST_CODE, requestCode);
        return this;
    }

    public DefaultUriRequest putExtra(String name, boolean value) {
        getExtras().putBoolean(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, int value) {
        getExtras().putInt(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, long value) {
        getExtras().putLong(name, value);
        return this;
    }

    @Override
    public DefaultUriRequest putExtra(String name, String value) {
        getExtras().putString(name, value);
        return this;
    }

    public DefaultUriRequest putStringArrayListExtra(String name, ArrayList<String> value) {
        getExtras().putStringArrayList(name, value);
        return this;
    }

    public void start() {
        Router.startUri(this);
    }
}
