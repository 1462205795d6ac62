/*
 * Gson-mapped data for one live lesson in a list or detail view, with helpers that turn its raw
 * fields into display text. Integer flags such as isSubscribe, isFree and isSummit are read as
 * true only when equal to 1, except getTag, which checks isFree against 0. Category and teacher
 * names are cut to fixed lengths, getTitle picks the theme or the lesson name, and
 * getLivSubscriCalendatInfo builds a LiveSubscriceCalendarInfo reminder from getTitle and the
 * current time.
 */
package com.lorlanex.android.apps.common.live.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class GoodsLiveDetailBean {
    public int id;

    /**
     * Gson fills classId from either the cls_id or the clsId key and writes it back as cls_id.
     */
    @SerializedName(value = "cls_id", alternate = {"clsId"})
    public long classId;
    public long liveLessonId;
    public String liveLessonName;
    /**
     * Lesson of the live room; a subscription keeps it as lastLessonId to enter the room.
     */
    public long lessonId;
    public long startTime; // 开播时间
    public long endTime; // 结束时间
    public long sid;
    public long topId;
    public int secondCategoryId;
    public int categoryId;
    public String categoryName;
    public String categoryAliasName;
    public String secondCategoryName;
    public int goodsId;
    public String goodsName;
    public int total;
    public int isFree; // 是否是免费课程
    public int isSubscribe; // 是否预约
    public int teacherId;

    // 直播地址
    public String liveUrl;
    public String teacherName;

    /**
     * 头像
     */
    public String teacherPic;

    public int isSummit;

    /**
     * 课程简介
     */
    public String introduce;
    /**
     * 老师简介
     */
    public String teacherIntro;
    // 直播标题
    public String liveTheme;

    public int liveOnlineNum;

    /**
     * 1 when the live has an introduction page.
     */
    public int hasDetail;

    /**
     * 直播页面教师的立绘
     */
    public String teacherLivePic;

    /**
     * cname  科目名
     */
    public String cname;


    /**
     * 版位信息（包括其他）：指在列表中的坐标，第几个推荐位
     */
    public int positionOfAdapter = -1;

    /**
     * positionOfAdapter is zero-based, so position 0 gives "1"; the default -1 gives an empty
     * string.
     */
    public String getBelongSeatNum() {
        return positionOfAdapter > -1 ? String.valueOf(positionOfAdapter + 1) : "";
    }

    /**
     * Prefers the alias, falls back to categoryName, and keeps at most 6 characters; an
     * 8-character alias returns its first 6, and null is returned when both names are empty.
     */
    public String getCategoryAlias() {
        if (!TextUtils.isEmpty(categoryAliasName)) {
            if (categoryAliasName.length() > 6) {
                return categoryAliasName.substring(0, 6);
            } else {
                return categoryAliasName;
            }
        } else if (!TextUtils.isEmpty(categoryName)) {
            if (categoryName.length() > 6) {
                return categoryName.substring(0, 6);
            } else {
                return categoryName;
            }
        } else {
            return null;
        }
    }

    /**
     * Same fallback as getCategoryAlias with a caller-given limit; a negative maxLength makes
     * substring throw StringIndexOutOfBoundsException.
     */
    public String getCategoryAliasName(int maxLength) {
        if (!TextUtils.isEmpty(categoryAliasName)) {
            if (categoryAliasName.length() > maxLength) {
                return categoryAliasName.substring(0, maxLength);
            } else {
                return categoryAliasName;
            }
        } else if (!TextUtils.isEmpty(categoryName)) {
            if (categoryName.length() > maxLength) {
                return categoryName.substring(0, maxLength);
            } else {
                return categoryName;
            }
        } else {
            return null;
        }
    }

    @Nullable
    public String getCategoryAliasName() {
        if (!TextUtils.isEmpty(categoryAliasName)) {
            if (categoryAliasName.length() > 4) {
                return categoryAliasName.substring(0, 4);
            } else {
                return categoryAliasName;
            }
        } else if (!TextUtils.isEmpty(categoryName)) {
            if (categoryName.length() > 4) {
                return categoryName.substring(0, 4);
            } else {
                return categoryName;
            }
        } else {
            return null;
        }
    }

    public boolean isSubscribe() {
        return isSubscribe == 1;
    }

    /**
     * isSummit 1 takes priority; otherwise isFree 0 gives 精品 and any other value, not only 1,
     * gives 免费.
     */
    public String getTag() {
        if (isSummit == 1) {
            return "峰会";
        } else {
            if (isFree == 0) {
                return "精品";
            } else {
                return "免费";
            }
        }
    }

    public boolean isFree() {
        return isFree == 1;
    }

    public boolean isSummit() {
        return isSummit == 1;
    }

    /**
     * Each bound reads the clock on its own, so the event runs from about 13 to 15 minutes from
     * now; at time T the bounds are T+780000 and T+900000 ms, with 10 and true passed as the last
     * two arguments.
     */
    public LiveSubscriceCalendarInfo getLivSubscriCalendatInfo() {
        // 日程开始时间：13分钟后
        long startTime = System.currentTimeMillis() + 13 * 60 * 1000;
        // 日程结束时间：15分钟后
        long endTime = System.currentTimeMillis() + 15 * 60 * 1000;
        return new LiveSubscriceCalendarInfo(getTitle(), getTitle() + "马上就要开始了，千万不要错过哦", startTime, endTime, 10,
                true);
    }

    public String getTitle() {
        // Returns liveTheme unless it is null or empty, then liveLessonName, which may itself be
        // null.
        return TextUtils.isEmpty(liveTheme) ? liveLessonName : liveTheme;
    }

    public String getTeacherLivePic() {
        return teacherLivePic;
    }

    public String getTeacherSiteLivePic() {
        // Never returns null; a missing picture becomes an empty string.
        return TextUtils.isEmpty(teacherSiteLivePic) ? "" : teacherSiteLivePic;
    }

    /**
     * 版位老师图片
     */
    public String teacherSiteLivePic;

    /**
     * Keeps at most the first 4 characters of the name and returns an empty string rather than
     * null when it is missing.
     */
    public String getTeacherName() {
        if (!TextUtils.isEmpty(teacherName)) {
            if (teacherName.length() > 4) {
                return teacherName.substring(0, 4);
            } else {
                return teacherName;
            }
        } else {
            return "";
        }
    }

}
