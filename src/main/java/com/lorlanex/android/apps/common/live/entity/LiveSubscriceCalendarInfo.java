/*
 * Calendar reminder data for a live lesson: title, description, start and end times in
 * milliseconds, a minutes value and a remind flag. All values are set by the constructor, and
 * GoodsLiveDetailBean builds one with times 13 and 15 minutes from now and a minutes value of 10.
 */
package com.lorlanex.android.apps.common.live.entity;

public class LiveSubscriceCalendarInfo{
    public String title;
    public String description;
    public long reminderTime; //毫秒
    public long endTime; //毫秒
    public int previousMinutesval;
    public boolean remind;
    /**
     * Left false by the constructor; it becomes true only through setHasHandle.
     */
    public boolean isHasHandle;//是否已经处理
    public LiveSubscriceCalendarInfo(String title, String description, long reminderTime, long endTime, int previousMinutesval, boolean remind){
        this.title = title;
        this.description = description;
        this.reminderTime = reminderTime;
        this.endTime = endTime;
        this.previousMinutesval = previousMinutesval;
        this.remind = remind;
    }

    public boolean isHandled(){
        return isHasHandle;
    }
    public void setHasHandle(boolean isHandled){
        isHasHandle = isHandled;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPreviousMinutesval() {
        return previousMinutesval;
    }

    public void setPreviousMinutesval(int previousMinutesval) {
        this.previousMinutesval = previousMinutesval;
    }

    public boolean getRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    /**
     * Puts the fixed prefix 示例学堂直播： before the title; a null title yields the text null after the
     * prefix.
     */
    public String getInsertTitle(){
        return "示例学堂直播："+title;
    }
}
