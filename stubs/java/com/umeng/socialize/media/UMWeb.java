// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    @Override
    public String toText() {
        StringBuilder text = new StringBuilder(super.toText());
        append(text, url);
        return text.toString();
    }
}
