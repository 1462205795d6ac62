/*
 * Describes one plan-detail entry whose int type selects day (1), week (2) or suggested (3) mode,
 * with boolean checks derived from type, canModify and skipStepOne. isShouldSkip combines the
 * suggested-type check with an empty detail and the skip flag, and getCannotModifyReason falls
 * back to a caller-supplied string when no reason is stored.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class CSProTeacherPlanDetailBean implements Serializable {

    public int type; //1-天 2-周 3-建议
    public int count; // 期数
    public long startTime; // 开始时间戳
    public String startTimeStr; // 开始时间
    public String name; // 计划名称
    public String detail; // 显示的详情
    /**
     * An int flag rather than a boolean; isCanModify treats only 1 as true, so 0, 2 or -1 all read
     * as not modifiable.
     */
    public int canModify; // 是否可以修改
    public String cannotModifyReason; // 不可修改原因
    public int dayNumPerWeek;
    public int studyOpen;  //是否开课
    public int skipStepOne; //是否跳过第一步,1-是

    /**
     * Not linked to any other field here; it stays null until setDailyStudySettingV3Bean is
     * called.
     */
    public DailyStudySettingV3Bean mDailyStudySettingV3Bean;

    public int getCount() {
        return count;
    }

    public DailyStudySettingV3Bean getDailyStudySettingV3Bean() {
        return mDailyStudySettingV3Bean;
    }

    public int getDayNumPerWeek() {
        return dayNumPerWeek;
    }

    /**
     * Returns the stored reason when it is non-empty, otherwise the argument; e.g. with a null
     * reason, passing "closed" returns "closed".
     */
    public String getCannotModifyReason(String resultType) {
        if (!TextUtils.isEmpty(cannotModifyReason)) {
            return cannotModifyReason;
        } else {
            return resultType;
        }

    }

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public int getStudyOpen() {
        return studyOpen;
    }

    public int getType() {
        return type;
    }

    public boolean isCanModify() {
        return canModify == 1;
    }

    /**
     * All three must hold: type 3, detail null or empty, and skipStepOne exactly 1; type 3 with
     * detail "abc" returns false even when skipStepOne is 1.
     */
    public boolean isShouldSkip() {
        return isSubggestType() && TextUtils.isEmpty(detail) && skipStepOne == 1;
    }

    public boolean isSubggestType() {
        return type == 3;
    }

    /**
     * Compares against the literals 1 and 2 rather than TYPE_PEER_DAY and TYPE_PEER_WEEK, so
     * reassigning those static fields would not change this check.
     */
    public boolean isWeekOrDayType() {
        return type == 2 || type == 1;
    }

    public void setCanModify(int canModify) {
        this.canModify = canModify;
    }

    public void setCannotModifyReason(String cannotModifyReason) {
        this.cannotModifyReason = cannotModifyReason;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDailyStudySettingV3Bean(DailyStudySettingV3Bean dailyStudySettingV3Bean) {
        mDailyStudySettingV3Bean = dailyStudySettingV3Bean;
    }

    public void setDayNumPerWeek(int dayNumPerWeek) {
        this.dayNumPerWeek = dayNumPerWeek;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setStudyOpen(int studyOpen) {
        this.studyOpen = studyOpen;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 计划类型：按天、按周、建议
     */
    public static int TYPE_PEER_DAY = 1;
    public static int TYPE_PEER_WEEK = 2;
    public static int TYPE_PEER_SUGGEST = 3;
}
