package app.data.api.server;

import androidx.annotation.NonNull;

import app.dns.HttpRequester;

import java.util.Hashtable;

/**
 * Base of the hand-written API clients: keeps the shared requester, the host the client was built
 * for and its app id, and builds the URL and the form fields every request starts from.
 * Subclasses that talk to another host override {@link #buildUrl}.
 */
public class BaseApi {

    protected final HttpRequester httpRequester;

    /**
     * Sent as the app id of every request built from {@link #getCommonParams}.
     */
    protected final String appId;

    private final String host;

    public BaseApi(HttpRequester httpRequester, String host, String appId) {
        this.httpRequester = httpRequester;
        this.host = host;
        this.appId = appId;
    }

    /**
     * The host given to the constructor followed by path, with no separator added.
     */
    public String buildUrl(@NonNull String path) {
        return host + path;
    }

    /**
     * A new table for each call, so callers may add their own fields to it. Holds the client os
     * ("1" for Android), the app id when one was given, and the current time in milliseconds.
     */
    public Hashtable<String, String> getCommonParams() {
        Hashtable<String, String> params = new Hashtable<>();
        params.put("_os", "1");
        if (appId != null) {
            params.put("_appid", appId);
        }
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        return params;
    }
}
