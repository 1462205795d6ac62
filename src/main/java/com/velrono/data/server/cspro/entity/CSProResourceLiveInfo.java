/*
 * Describes one live session tied to a resource: a category id with first and second category
 * values, file resource, live class and lesson ids, playback resource ids, teacher, title, status
 * and start and end times. It is a plain holder and is the type of
 * CSProReviewListItemBean.resourceLive, so review list items carry their live data in this shape.
 */
package com.velrono.data.server.cspro.entity;

public class CSProResourceLiveInfo {
    public int categoryId;
    /**
     * Start and end times are longs here, while the nested ResourceLiveBean in the review list
     * item keeps them as strings; code moving data between the two must convert.
     */
    public long endTime;
    public int fileResourceId;
    public int firstCategory;
    public String ip;
    /**
     * lastLessonId is a long while liveLessonId is an int, so the two are not interchangeable
     * without a range check.
     */
    public long lastLessonId;
    public int liveClsId;
    public int liveLessonId;
    /**
     * All playback ids arrive in one String; no splitting or parsing happens in this class.
     */
    public String playbackResIds;
    public int secondCategory;
    public long sid;
    public long startTime;
    /**
     * status is a raw int with no constants defined alongside it, so its values are set and read
     * as plain numbers.
     */
    public int status;
    public int teacherId;
    public String teacherName;
    public String title;
    public long topid;

    public int getCategoryId() {
        return categoryId;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFileResourceId() {
        return fileResourceId;
    }

    public int getFirstCategory() {
        return firstCategory;
    }

    public String getIp() {
        return ip;
    }

    public long getLastLessonId() {
        return lastLessonId;
    }

    public int getLiveClsId() {
        return liveClsId;
    }

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public String getPlaybackResIds() {
        return playbackResIds;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public long getSid() {
        return sid;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public long getTopid() {
        return topid;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFileResourceId(int fileResourceId) {
        this.fileResourceId = fileResourceId;
    }

    public void setFirstCategory(int firstCategory) {
        this.firstCategory = firstCategory;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLastLessonId(long lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public void setLiveClsId(int liveClsId) {
        this.liveClsId = liveClsId;
    }

    public void setLiveLessonId(int liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public void setPlaybackResIds(String playbackResIds) {
        this.playbackResIds = playbackResIds;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopid(long topid) {
        this.topid = topid;
    }
}
