/*
 * Represents a mentioned user. The insert text is "@", then the nickname, then the base class end
 * sign, and the user's id is its uid.
 */
package com.velrono.data.server.discover.entity;

public class DiscoverUser extends DiscoverDynamicElement {
    public String nickName;
    public long uid;

    @Override
    public long getId() {
        return getUid();
    }

    @Override
    public String getInsertText() {
        // Unlike the topic, getPatternString here omits the end sign, so it is appended only for
        // the inserted text. For example, "amy" gives "@amy" plus the end sign.
        return getPatternString() + getEndPatternSign();
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public String getBeginPatternSign() {
        return "@";
    }

    @Override
    public String getPatternString() {
        return getBeginPatternSign() + getNickName();
    }

    public long getUid() {
        return uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
