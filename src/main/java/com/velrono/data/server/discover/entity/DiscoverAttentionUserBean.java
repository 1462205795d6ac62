/*
 * Holds one followed user for a discover list: uid, avatar, nickname, fan count as text, intro and
 * a follow flag. The class is Serializable, and Gson decodes it, reading the flag from the
 * isAttention key.
 */
package com.velrono.data.server.discover.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscoverAttentionUserBean implements Serializable {

    /**
     * uid
     */
    public long uid;
    /**
     * 头像url
     */
    public String faceUrl;
    /**
     * 昵称
     */
    public String nickName;
    /**
     * 粉丝数
     */
    public String fansNum;
    /**
     * 简介
     */
    public String instruction;
    /**
     * 是否相互关注
     */
    @SerializedName("isAttention")
    public int isAttendUser;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The fan count is kept as a String exactly as received, so no numeric formatting or parsing
     * happens here.
     */
    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * Takes the raw int code; isAttendUser reports true only when that code is 1.
     */
    public void setAttendUser(int isAttendUser) {
        this.isAttendUser = isAttendUser;
    }

    public boolean isAttendUser() {
        return isAttendUser == 1;
    }
}
