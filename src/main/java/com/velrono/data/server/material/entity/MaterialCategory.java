/*
 * Holds one material category's id, alias and name, and works out a display alias when none is
 * set.
 */
package com.velrono.data.server.material.entity;

import android.text.TextUtils;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class MaterialCategory extends BaseEntity {

    public int categoryId;//类别ID
    public String categoryAlias; //类别别名
    public String categoryName; //类别名称

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Returns the stored alias when it is non-empty. Otherwise it returns the first seven
     * characters of categoryName, so "ABCDEFGHIJ" gives "ABCDEFG", or the whole name when it has
     * seven or fewer characters. It returns an empty string when both are null or empty. The
     * fallback value is never written back to categoryAlias.
     */
    public String getCategoryAlias() {
        String categoryAliasStr = categoryAlias;
        if (TextUtils.isEmpty(categoryAliasStr)) {
            if (!TextUtils.isEmpty(categoryName)) {
                categoryAliasStr = categoryName.length() > 7 ? categoryName.substring(0, 7) : categoryName;
            } else {
                categoryAliasStr = "";
            }
        }
        return categoryAliasStr;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
