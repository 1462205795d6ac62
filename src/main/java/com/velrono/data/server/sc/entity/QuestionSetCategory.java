/*
 * A question-set category with an id, a full name and an optional short alias that
 * getCategoryAlias prefers for display.
 */
package com.velrono.data.server.sc.entity;

import android.text.TextUtils;

public class QuestionSetCategory {
    public int categoryId;
    public String categoryName;
    public String categoryAlias;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryAlias() {
        // Prefers a non-empty alias, else cuts the name to its first 7 chars, so a 10-char name
        // returns 7 chars. When both are empty or null it returns an empty string, never null.
        if (!TextUtils.isEmpty(categoryAlias)) {
            return categoryAlias;
        } else if (!TextUtils.isEmpty(categoryName)) {
            return categoryName.length() > 7 ? categoryName.substring(0, 7) : categoryName;
        }
        return "";
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }
}
