/*
 * Holds one fan entry: uid, avatar, nickname, fan count as text, intro, whether the follow is
 * mutual, and a separate boolean display flag. The mutual flag is stored as the int code from the
 * isAttention key, and its accessors convert it to and from a boolean.
 */
package com.velrono.data.server.discover.entity;

import com.google.gson.annotations.SerializedName;

public class DiscoverFansBean {

    /**
     * "uid": 0,
     * "faceUrl": "string",
     * "nickName": "string",
     * "fansNum": "string",
     * "instruction": "string"，
     * "isAttention": 1, //1相互关注，0否
     */
    public long uid;
    public String faceUrl;
    public String nickName;
    public String fansNum;
    public String instruction;
    @SerializedName("isAttention")
    public int isAttendMutual;
    /**
     * A plain boolean with no SerializedName, so Gson fills it from a key of the same name if one
     * is present; otherwise it stays false.
     */
    public boolean isShowAttention;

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

    public void setAttendMutual(boolean attendMutual) {
        // Encodes true as 1 and false as 0, matching the check in isAttendMutual.
        this.isAttendMutual = attendMutual ? 1 : 0;
    }

    public boolean isAttendMutual() {
        return isAttendMutual == 1;
    }

    public void setShowAttention(boolean showAttention) {
        isShowAttention = showAttention;
    }

    public boolean isShowAttention() {
        return isShowAttention;
    }
}
