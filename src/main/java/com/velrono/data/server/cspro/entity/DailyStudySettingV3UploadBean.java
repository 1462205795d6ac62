/*
 * Describes one daily study setting: its category, its length as a float, a day string, an effect
 * rule and a type code. The type is compared against the TYPE_ constants, which are static ints
 * and not final, so reassigning one at runtime changes it for every reader.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;

public class DailyStudySettingV3UploadBean implements Serializable {

    public static int TYPE_CUSTOM = 1; //自己设置
    public static int TYPE_TEACHER_DAY = 2; //老师设置每天
    /**
     * The only type constant without an explanatory comment; its value is 3.
     */
    public static int TYPE_DELAY = 3;
    public static int TYPE_TEACHER_WEEK = 4; //老师设置每周

    public int categoryId;

    public float dailyStudyLength;

    /**
     * Kept as a raw string with no format check.
     */
    public String day;

    public int effectType; //生效规则

    /**
     * Meant to hold one of the TYPE_ values; nothing here rejects other numbers.
     */
    public int type;

    public int getCategoryId() {
        return categoryId;
    }

    public float getDailyStudyLength() {
        return dailyStudyLength;
    }

    public String getDay() {
        return day;
    }

    public int getEffectType() {
        return effectType;
    }

    public int getType() {
        return type;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDailyStudyLength(float dailyStudyLength) {
        this.dailyStudyLength = dailyStudyLength;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
