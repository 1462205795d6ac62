/*
 * Parcelable holder for the ids and course name needed to open a live room, passed between
 * activities as the extra_channel_params extra. Fields are public and are also exposed through
 * getters and setters. writeToParcel and the Parcel constructor must write and read the same six
 * values in the same order, and CREATOR lets Android rebuild the object on the receiving side.
 */
package com.lorlanex.android.liveplatform;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于跳转直播间的参数
 */

public class LiveParams implements Parcelable {

    public long channelId;
    public long roomId;
    public long lessonId;
    public long topId;
    public long sid;
    public String courseName;

    /**
     * @param channelId  频道id
     * @param roomId     直播间id
     * @param lessonId   课程id
     * @param courseName 课程名
     * @param topId      课节id
     */
    public LiveParams(long channelId, long roomId, long lessonId, String courseName, long topId) {
        // This constructor leaves sid at its default 0; use setSid or the six-argument form to
        // carry one.
        this.channelId = channelId;
        this.roomId = roomId;
        this.lessonId = lessonId;
        this.courseName = courseName;
        this.topId = topId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setTopId(long topId) {
        this.topId = topId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public long getChannelId() {
        return channelId;
    }

    public long getRoomId() {
        return roomId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is channelId, roomId, lessonId, courseName, topId, sid, which differs from
        // the field declaration order. The Parcel constructor mirrors this order, so reordering
        // one side alone shifts every later value.
        dest.writeLong(this.channelId);
        dest.writeLong(this.roomId);
        dest.writeLong(this.lessonId);
        // writeString accepts a null courseName, and readString gives it back as null.
        dest.writeString(this.courseName);
        dest.writeLong(this.topId);
        dest.writeLong(this.sid);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getSid() {
        return sid;
    }

    public long getTopId() {
        return topId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public LiveParams(long channelId, long roomId, long lessonId, String courseName, long topId, long sid) {
        this.channelId = channelId;
        this.roomId = roomId;
        this.lessonId = lessonId;
        this.courseName = courseName;
        this.topId = topId;
        this.sid = sid;
    }

    public LiveParams(Parcel in) {
        this.channelId = in.readLong();
        this.roomId = in.readLong();
        this.lessonId = in.readLong();
        this.courseName = in.readString();
        this.topId = in.readLong();
        this.sid = in.readLong();
    }

    public static final Creator<LiveParams> CREATOR = new Creator<LiveParams>() {
        @Override
        public LiveParams createFromParcel(Parcel source) {
            return new LiveParams(source);
        }

        @Override
        public LiveParams[] newArray(int size) {
            return new LiveParams[size];
        }
    };
}
