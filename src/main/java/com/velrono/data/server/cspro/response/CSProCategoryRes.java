/*
 * Maps a response whose data is a list of categories. Each CSProCategory is also a DialogButton,
 * and its name getters fall back to other fields when the preferred one is empty.
 */
package com.velrono.data.server.cspro.response;

import android.text.TextUtils;

import com.lorlanex.android.platform.server.BaseRes;

import app.http.state.DialogButton;

import java.util.List;

public class CSProCategoryRes extends BaseRes {

    public List<CSProCategory> data;

    public List<CSProCategory> getData() {
        return data;
    }

    public void setData(List<CSProCategory> data) {
        this.data = data;
    }

    /**
     * Extends DialogButton, so a category can be passed wherever a DialogButton is expected, and
     * it overrides getName to supply a label.
     */
    public static class CSProCategory extends DialogButton {
        public String categoryAlias;

        public int categoryId;

        public String categoryName;

        /**
         * 当前分类是否已设置过学习进度安排
         */
        public boolean hasSchedule;

        /**
         * An int flag, not a boolean, so callers compare its value explicitly.
         */
        public int isLast;

        public long productId;

        public int secondCategoryId;

        public String secondCategoryName;

        public String getCategoryAlias() {
            return categoryAlias;
        }

        /**
         * TextUtils.isEmpty is true for null and for "", so for example alias "" with name "Math"
         * returns "Math"; if both are empty, the name's value is returned, null included.
         */
        public String getCategoryAliasOrName() {
            return TextUtils.isEmpty(categoryAlias) ? categoryName : categoryAlias;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getIsLast() {
            return isLast;
        }

        @Override
        public String getName() {
            // Prefers the name held by DialogButton and uses categoryName only when that is null
            // or empty; for example an unset button name with categoryName "Law" gives "Law".
            return TextUtils.isEmpty(super.getName()) ? categoryName : super.getName();
        }

        public long getProductId() {
            return productId;
        }

        public int getSecondCategoryId() {
            return secondCategoryId;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public boolean isHasSchedule() {
            return hasSchedule;
        }

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setHasSchedule(boolean hasSchedule) {
            this.hasSchedule = hasSchedule;
        }

        public void setIsLast(int isLast) {
            this.isLast = isLast;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setSecondCategoryId(int secondCategoryId) {
            this.secondCategoryId = secondCategoryId;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }
    }

}
