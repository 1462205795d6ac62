/* Stand-in for the live classroom SDK's pinned message (com.zaltenex.liveclass.model.TopMsgBean), read from JSON. */
package com.zaltenex.liveclass.model;

public class TopMsgBean {

    private String nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
