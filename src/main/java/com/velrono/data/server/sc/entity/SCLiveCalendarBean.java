/*
 * Describes one scheduled live lesson, filled from JSON with snake_case keys mapped by
 * SerializedName, plus plain fields for goods, teacher, category and latest study data. Two
 * constants widen the live window: it opens two hours before startTime and closes one hour after
 * endTime, and isLiving checks the current time against that window. getCategoryAliasName and
 * getLiveTime build display text: the alias is trimmed to six characters and the start time
 * becomes a bold HH:mm span.
 */
package com.velrono.data.server.sc.entity;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SCLiveCalendarBean {

    /**
     * Two hours in milliseconds, 1000*60*60*2 = 7,200,000. The product fits in int before it
     * widens to long.
     */
    public static final long ENTER_CHANNEL_BEFORE_TIME = 1000 * 60 * 60 * 2;
    /**
     * One hour in milliseconds, 3,600,000, added after the end time.
     */
    public static final long ENTER_CHANNEL_AFTER_TIME = 1000 * 60 * 60 * 1;

    /**
     * Read from a JSON array of ids; null when the key is absent.
     */
    @SerializedName("lesson_id")
    public List<Long> lessonIds;
    @SerializedName("category_alias")
    public String categoryAliasName;
    @SerializedName("title")
    public String liveLessonName;
    @SerializedName("task_id")
    public long liveLessonId;
    @SerializedName("topid")
    public long topId;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("video_id")
    public int videoId;
    @SerializedName("category")
    public int categoryId;
    @SerializedName("id")
    public long clsId;
    /**
     * Both flags arrive as ints rather than booleans, and no method here interprets their values.
     */
    @SerializedName("is_unlock")
    public int isUnlock;
    @SerializedName("is_course_unlock")
    public int isCourseUnlock;
    @SerializedName("sid")
    public long sid;

    /**
     * Only written through setFuture and setPast in this class; no method here derives them from
     * the times.
     */
    public boolean isFuture;
    public boolean isPast;

    public String goodsName;
    public long goodsId;
    public long secondCategoryId;
    public String teacherName;
    public int teacherId;
    /**
     * Has two getter/setter pairs, getCName/setCName and getcName/setcName, and all of them read
     * and write this one field.
     */
    public String cName;

    public String secondCategoryName;
    public String categoryName;
    public long id;
    public String productName;

    //latest study info
    public long currentLessonId;
    /**
     * isPlayBackUpdated reads only currentLessonId; this field is just stored.
     */
    public long lastLessonId;

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    /**
     * Prefers a non-empty alias, then the category name, and returns null when both are empty or
     * null. The chosen text is cut to 6 chars, so an 8-char name returns its first 6; the limit
     * here is 6, not the 7 used by QuestionSetCategory.
     */
    public String getCategoryAliasName() {
        String currentName = null;
        if (!TextUtils.isEmpty(categoryAliasName)) {
            currentName = categoryAliasName;
        } else if (!TextUtils.isEmpty(categoryName)) {
            currentName = categoryName;
        }
        if (currentName == null) {
            return null;
        }
        return currentName.length() > 6 ? currentName.substring(0, 6) : currentName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Adds the one-hour after margin, so an end of 10:00 gives 11:00.
     */
    public static long getLiveEndTime(long liveTime) {
        return liveTime + ENTER_CHANNEL_AFTER_TIME;
    }

    /**
     * Subtracts the two-hour before margin, so a start of 10:00 gives 08:00.
     */
    public static long getLiveStartTime(long liveTime) {
        return liveTime - ENTER_CHANNEL_BEFORE_TIME;
    }

    public String getLiveLessonName() {
        return liveLessonName;
    }

    public void setLiveLessonName(String liveLessonName) {
        this.liveLessonName = liveLessonName;
    }

    /**
     * Formats startTime as HH:mm in the default locale and bolds the whole text.
     * SPAN_INCLUSIVE_EXCLUSIVE extends the bold to text inserted at the start but not at the end.
     */
    public CharSequence getLiveTime() {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeInMillis(startTime);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SpannableString timeSpan = new SpannableString(format.format(new Date(startTime)));
        timeSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, timeSpan.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return timeSpan;

    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public long getTopId() {
        return topId;
    }

    public void setTopId(long topId) {
        this.topId = topId;
    }

    public long getLiveLessonId() {
        return liveLessonId;
    }

    public void setLiveLessonId(long liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public long getClsId() {
        return clsId;
    }

    public void setClsId(long clsId) {
        this.clsId = clsId;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setFuture(boolean future) {
        isFuture = future;
    }

    public boolean isFuture() {
        return isFuture;
    }

    public boolean isPast() {
        return isPast;
    }

    public void setPast(boolean past) {
        isPast = past;
    }

    public long getCurrentLessonId() {
        return currentLessonId;
    }

    public void setCurrentLessonId(long currentLessonId) {
        this.currentLessonId = currentLessonId;
    }

    public long getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(long lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    /**
     * True once currentLessonId is positive; zero, the default when unset, means no update.
     */
    public boolean isPlayBackUpdated() {
        return currentLessonId > 0;
    }

    /**
     * True while now lies in [startTime - 2h, endTime + 1h), start inclusive and end exclusive.
     * For a lesson from 10:00 to 11:00 that runs from 08:00 up to, but not including, 12:00.
     */
    public boolean isLiving() {
        boolean isLiving = false;
        long now = System.currentTimeMillis();
        if (now >= getLiveStartTime(startTime) && now < getLiveEndTime(endTime)) {
            isLiving = true;
        }
        return isLiving;
    }

    public boolean isBeforeLive() {
        long now = System.currentTimeMillis();
        return now > getLiveEndTime(endTime);
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public List<Long> getLessonIds() {
        return lessonIds;
    }

    public void setLessonIds(List<Long> lessonIds) {
        this.lessonIds = lessonIds;
    }
}
