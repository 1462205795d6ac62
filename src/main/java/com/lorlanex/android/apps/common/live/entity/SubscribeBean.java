/*
 * Plain data holder for one subscribable live lesson: its ids, names, category and strategy data,
 * a start and end time, and flags. Each value is a public field and also has a getter and setter
 * pair, and neither checks nor changes the value, so callers may use either route. One derived
 * method turns the lesson name and time window into a new LiveSubscriceCalendarInfo.
 */
package com.lorlanex.android.apps.common.live.entity;

public class SubscribeBean {

    public long sid;
    public long topId;
    public String seatNum;
    public String lessonName;
    /**
     * The accessors for this flag are isSummit and setSummit, so under JavaBeans naming the
     * property is called "summit", not "isSummit". The same holds for isSubscribe and isFree.
     * Renaming a field or its accessors changes the property name that bean-based tools see.
     */
    public boolean isSummit;
    public boolean isSubscribe;
    public int liveId;
    public long roomId;
    public int teacherId;
    public String secondCategoryName;
    public String cname;
    public int categoryId;
    /**
     * startTime and endTime are passed unchanged into the calendar object below. Their unit must
     * therefore match whatever LiveSubscriceCalendarInfo expects, because nothing here converts
     * them.
     */
    public long startTime;
    public int secondCategoryId;
    public long lastLessonId;
    public boolean isFree;
    public String categoryName;
    public long endTime;
    public int strategySortNum;
    public String strategyName;
    public String strategyBelongExam;
    public String belongPage;
    public String teacherName;
    public String liveLessonName;
    public long liveLessonId;
    public int strategyId;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }


    public long getTopId() {
        return topId;
    }

    public void setTopId(long topId) {
        this.topId = topId;
    }


    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public boolean isSummit() {
        return isSummit;
    }

    public void setSummit(boolean summit) {
        isSummit = summit;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }


    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }


    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }


    public long getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(long lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStrategySortNum() {
        return strategySortNum;
    }

    public void setStrategySortNum(int strategySortNum) {
        this.strategySortNum = strategySortNum;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getStrategyBelongExam() {
        return strategyBelongExam;
    }

    public void setStrategyBelongExam(String strategyBelongExam) {
        this.strategyBelongExam = strategyBelongExam;
    }

    public String getBelongPage() {
        return belongPage;
    }

    public void setBelongPage(String belongPage) {
        this.belongPage = belongPage;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getLiveLessonName() {
        return liveLessonName;
    }

    public void setLiveLessonName(String liveLessonName) {
        this.liveLessonName = liveLessonName;
    }


    public long getLiveLessonId() {
        return liveLessonId;
    }

    public void setLiveLessonId(long liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public int getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }


    /**
     * Builds a fresh object on each call from the current field values, so later setter calls do
     * not affect objects already returned. The first argument is lessonName. The second is
     * lessonName followed by a fixed Chinese phrase, so "Math" becomes "Math" plus that phrase,
     * and a null name becomes the text "null" plus the phrase under Java string concatenation.
     * startTime and endTime go in as they are, and the last two arguments are always 10 and true.
     */
    public LiveSubscriceCalendarInfo getLiveSubscriCalendarInfo() {
        return new LiveSubscriceCalendarInfo(this.lessonName,
                this.lessonName + "马上就要开始了，千万不要错过哦", this.startTime, this.endTime, 10, true);
    }

}
