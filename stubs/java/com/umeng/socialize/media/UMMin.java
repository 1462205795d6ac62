// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a WeChat mini program card. With
// no WeChat bridge, its web page url (and the title) is what gets shared.
package com.umeng.socialize.media;

import android.net.Uri;

public class UMMin extends BaseMediaObject {

    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The mini program's user name and path as url query parameters. */
    public String toUrlExtraParams() {
        Uri.Builder builder = new Uri.Builder();
        if (userName != null) {
            builder.appendQueryParameter("userName", userName);
        }
        if (path != null) {
            builder.appendQueryParameter("path", path);
        }
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }

    @Override
    public String toText() {
        StringBuilder text = new StringBuilder(super.toText());
        append(text, url);
        return text.toString();
    }
}
