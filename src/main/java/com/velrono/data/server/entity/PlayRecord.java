/*
 * Holds one viewing-progress entry as public fields with matching getters and setters. Callers
 * fill the fields directly or through setters, isValid decides whether the entry is usable, and
 * toString prints every field. The two PLAYRECORD_ constants give the recorded and live values for
 * watchType, but watchType is a plain int and setWatchType accepts any value.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class PlayRecord extends BaseEntity {

    /**
     * 观看记录类型： 录播
     */
    public static final int PLAYRECORD_RECORDED = 0;
    /**
     * 观看记录类型： 直播
     */
    public static final int PLAYRECORD_LIVE = 1;

    /**
     * lid, cid and eid together decide validity in isValid; an unset int field stays 0 and so
     * fails that check.
     */
    public int lid;
    public int cid;
    public int eid;
    public String userId;
    public long position;
    public String name;
    public String subjectName;
    public String courseName;
    public long watchTime;
    /**
     * Expected to hold PLAYRECORD_RECORDED (0) or PLAYRECORD_LIVE (1). Because 0 is also the int
     * default, a record whose type was never set reads as recorded.
     */
    public int watchType;

    /* 商品id */
    public int goodsId;

    /* 直播商品id*/
    public int liveProductId;

    public int getCid() {
        return cid;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getEid() {
        return eid;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getLid() {
        return lid;
    }

    public int getLiveProductId() {
        return liveProductId;
    }

    public String getName() {
        return name;
    }

    public long getPosition() {
        return position;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getUserId() {
        return userId;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public int getWatchType() {
        return watchType;
    }

    /**
     * 观看记录有效性校验
     *
     * @return true：有效
     */
    @Override
    public boolean isValid() {
        // Requires all three ids to be strictly positive. Zero or any negative value fails, so a
        // freshly built record is invalid until lid, cid and eid are all set. userId, position,
        // the names and the goods ids play no part in the result.
        return lid > 0 && cid > 0 && eid > 0;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setLiveProductId(int liveProductId) {
        this.liveProductId = liveProductId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    @Override
    public String toString() {
        // Quoted string fields show a null value as the text null between the quotes. Every field
        // is listed by hand, so adding a field to the class means adding it here too.
        return "PlayRecord{" +
                "lid=" + lid +
                ", cid=" + cid +
                ", eid=" + eid +
                ", userId='" + userId + '\'' +
                ", position=" + position +
                ", name='" + name + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", courseName='" + courseName + '\'' +
                ", watchTime=" + watchTime +
                ", watchType=" + watchType +
                ",goodsId=" + goodsId +
                ",liveProductId=" + liveProductId +
                '}';
    }
}
