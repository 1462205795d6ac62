/*
 * Carries a daily study length for one category, marked with Gson @Expose. Those marks only filter
 * fields when the Gson instance is built with excludeFieldsWithoutExposeAnnotation, and all three
 * fields here are marked, so all three go out.
 */
package com.velrono.data.server.cspro.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DailyStudySettingUploadBean implements Serializable {

    @Expose
    public int categoryId;

    /**
     * A float, so a fractional daily length such as 1.5 is kept as is.
     */
    @Expose
    public float dailyStudyLength;

    @Expose
    public int productId;

    /**
     * Sets only the category and the length; productId stays 0 until setProductId is called, and a
     * value of 0 is then what gets sent.
     */
    public DailyStudySettingUploadBean(int categoryId, float dailyStudyLength) {
        this.categoryId = categoryId;
        this.dailyStudyLength = dailyStudyLength;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public float getDailyStudyLength() {
        return dailyStudyLength;
    }

    public int getProductId() {
        return productId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDailyStudyLength(float dailyStudyLength) {
        this.dailyStudyLength = dailyStudyLength;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
