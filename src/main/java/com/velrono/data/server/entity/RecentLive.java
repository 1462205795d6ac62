/*
 * Holds one upcoming live lesson as Gson-mapped public fields, and derives display values from
 * them on each call. These values are a shortened category label, a 1-based seat number from the
 * adapter position, the first lesson id and a bold HH:mm start time. Fields without
 * @SerializedName map to JSON keys of the same name. Nothing is cached, so a caller can set
 * positionOfAdapter after parsing and then read getBelongSeatNum.
 */
package com.velrono.data.server.entity;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 最新直播课程
 */
public class RecentLive {

    public int id;
    public String title;
    public String type;
    public int serverTime;

    @SerializedName("category_alias")
    public String categoryAliasName; // 二级分类别名

    @SerializedName("category")
    public int categoryId; // 二级分类别名id

    @SerializedName("product_id")
    public int productId;

    @SerializedName("product_name")
    public String productName;

    public String categoryName; //一级分类
    public String secondCategoryName; //二级分类
    public int secondCategoryId;
    public int is_unlock;//1为已购买当前课程
    public int is_course_unlock;

    public int teacherId; //老师id
    public String teacherName; //老师名字

    /**
     * -1 means no position has been assigned; getBelongSeatNum then returns an empty string.
     */
    public int positionOfAdapter = -1; // 在Adapter 中 的位置

    public long start_time;
    public long end_time;
    public long topid;
    public long sid;
    public String cname;
    public List<Long> lesson_id;
    public int video_id;//公开课绑定的专辑id
    public int task_id;//公开课绑定的直播课

    /**
     * Prefers the alias, falls back to categoryName, and returns null when both are null or empty.
     * The chosen text is cut to its first 6 chars, so an 8-char alias yields its first 6 and a
     * 4-char one is returned whole.
     */
    public String getCategoryAliasName() {
        String categoryAliasName = null;
        if (!TextUtils.isEmpty(this.categoryAliasName)) {
            categoryAliasName = this.categoryAliasName;
        } else if (!TextUtils.isEmpty(categoryName)) {
            categoryAliasName = categoryName;
        } else {
            return categoryAliasName;
        }

        if (categoryAliasName.length() > 6) {
            categoryAliasName = categoryAliasName.substring(0, 6);
        }
        return categoryAliasName;
    }

    /**
     * Same fallback as the no-arg version, but with a caller-chosen limit: a limit of 4 turns a
     * 7-char name into its first 4 chars. The limit must not be negative, since a length always
     * exceeds it and substring would then throw.
     */
    public String getCategoryAliasName(int alisNumSize) {
        String categoryAliasName = null;
        if (!TextUtils.isEmpty(this.categoryAliasName)) {
            categoryAliasName = this.categoryAliasName;
        } else if (!TextUtils.isEmpty(categoryName)) {
            categoryAliasName = categoryName;
        } else {
            return categoryAliasName;
        }

        if (categoryAliasName.length() > alisNumSize) {
            categoryAliasName = categoryAliasName.substring(0, alisNumSize);
        }
        return categoryAliasName;

    }

    public String getBelongSeatNum() {
        // Adds 1 so adapter position 0 shows as "1". Any value of -1 or below gives "".
        return positionOfAdapter > -1 ? String.valueOf(positionOfAdapter + 1) : "";
    }

    /**
     * Only the first element of lesson_id counts. A null or empty list gives 0.
     */
    public long getCurrentLessonId() {
        if (lesson_id != null && lesson_id.size() > 0) {
            return lesson_id.get(0);
        }
        return 0;
    }


    /**
     * 是否显示回放锁定
     */
    public boolean isPlayBackUpdated() {
        // True only when lesson_id has a positive first entry.
        return getCurrentLessonId() > 0;
    }

    public long getLiveLessonId() {
        return task_id;
    }

    public String getLiveLessonName() {
        return title;
    }

    /**
     * Treats start_time as epoch milliseconds, because Date(long) takes milliseconds. It formats
     * the time as hour:minute in the device's default time zone and locale.
     */
    public CharSequence getLiveTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start_time);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm",Locale.getDefault());
        SpannableString spannableStringDate = new SpannableString(format.format(new Date(start_time)));
        // Bolds the whole text. INCLUSIVE_EXCLUSIVE keeps text inserted at the start bold but not
        // text appended at the end.
        spannableStringDate.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringDate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringDate;
    }

}
