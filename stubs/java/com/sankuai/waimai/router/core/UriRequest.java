// Stand-in for the WMRouter SDK (com.sankuai.waimai.router), which no registry serves: one routing request, a
// context and a path with named fields. Router.startUri carries it through the interceptors to the target.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class UriRequest {

    /** Field holding the Bundle of extras that the started activity's intent receives. */
    public static final String FIELD_INTENT_EXTRA = "com.sankuai.waimai.router.activity.intent_extra";

    /** Field holding the Integer flags added to the started activity's intent. */
    public static final String FIELD_INTENT_FLAGS = "com.sankuai.waimai.router.activity.flags";

    /** Field holding the Integer request code; with an Activity context the target is started for a result. */
    public static final String FIELD_REQUEST_CODE = "com.sankuai.waimai.router.activity.request_code";

    public static final int CODE_PENDING = 0;
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_ERROR = 500;

    private final Context context;
    private final String path;
    private final Map<String, Object> fields = new HashMap<>();
    private String errorMessage;
    private int resultCode = CODE_PENDING;

    public UriRequest(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** The context the request was made from. */
    public Context getContext() {
        return context;
    }

    /** Records why the request was stopped. */
    public UriRequest setErrorMessage(String message) {
        errorMessage = message;
        return this;
    }

    /** Set by Router when the request ends. */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public UriRequest putField(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    /** The field under key if it has the given type, else defaultValue. */
    public <T> T getField(Class<T> type, String key, T defaultValue) {
        Object value = fields.get(key);
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        return defaultValue;
    }

    /** Adds an extra for the started activity. */
    public UriRequest putExtra(String key, String value) {
        getExtras().putString(key, value);
        return this;
    }

    public UriRequest putExtras(Bundle bundle) {
        if (bundle != null) {
            getExtras().putAll(bundle);
        }
        return this;
    }

    /** The extras Bundle, created on first use. */
    public Bundle getExtras() {
        Bundle bundle = getField(Bundle.class, FIELD_INTENT_EXTRA, null);
        if (bundle == null) {
            bundle = new Bundle();
            fields.put(FIELD_INTENT_EXTRA, bundle);
        }
        return bundle;
    }
}
