/*
 * Holds a server response whose data is a list of category entries. Each entry keeps ids, three
 * image sizes, names, a sort value, a status and an all flag, with plain getters and setters. Two
 * getters derive a value instead of returning one field. getImage picks the first non-empty image
 * from big to middle to small. getName prefers the fixed all label, then the alias, then the
 * second category name.
 */
package com.velrono.data.server.response;

import android.text.TextUtils;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class AppCategoryRes extends BaseRes {

    /**
     * No initializer, so it is null until parsing or setData assigns it; callers need to handle
     * null as well as an empty list.
     */
    public List<CourseCategoryBean> data;

    public List<CourseCategoryBean> getData() {
        return data;
    }

    public void setData(List<CourseCategoryBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, and every field is an int or a String, so Java serialization of an
     * entry needs nothing extra; a field of a non-serializable type added here would make
     * serialization fail.
     */
    public static class CourseCategoryBean implements Serializable {

        public int id;
        public int firstCategory; // 一级分类
        public int secondCategory; // 二级分类
        public String secondCategoryName;
        public String bigImage;
        public String smallImage;
        public String iconName;
        public String recommendationMethod;
        public int sort;
        public int status;
        public String middleImage;
        public String alias;
        public int isAll;

        public String getBigImage() {
            return bigImage;
        }

        public int getFirstCategory() {
            return firstCategory;
        }

        public String getIconName() {
            return iconName;
        }

        public int getId() {
            return id;
        }

        /**
         * Uses TextUtils.isEmpty, so null and empty strings are both skipped: bigImage null with
         * middleImage "m.png" returns "m.png". smallImage is returned without any check and may
         * itself be null or empty.
         */
        public String getImage() {
            if (!TextUtils.isEmpty(bigImage)) return bigImage;
            if (!TextUtils.isEmpty(middleImage)) return middleImage;
            return smallImage;
        }

        public int getIsAll() {
            return isAll;
        }

        public String getMiddleImage() {
            return middleImage;
        }

        /**
         * isAll() takes precedence, so with isAll 1 the fixed label is returned even if alias is
         * set. Otherwise a non-empty alias replaces secondCategoryName, which is returned as is
         * when alias is null or empty.
         */
        public String getName() {
            if (isAll()) return "全部考试";
            if (!TextUtils.isEmpty(alias)) return alias;
            return secondCategoryName;
        }

        public String getRecommendationMethod() {
            return recommendationMethod;
        }

        public int getSecondCategory() {
            return secondCategory;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Only the exact value 1 counts; 0, 2 or a negative number all give false.
         */
        public boolean isAll() {
            return isAll == 1;
        }

        public void setBigImage(String bigImage) {
            this.bigImage = bigImage;
        }

        public void setFirstCategory(int firstCategory) {
            this.firstCategory = firstCategory;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAll(int isAll) {
            this.isAll = isAll;
        }

        public void setMiddleImage(String middleImage) {
            this.middleImage = middleImage;
        }

        public void setRecommendationMethod(String recommendationMethod) {
            this.recommendationMethod = recommendationMethod;
        }

        public void setSecondCategory(int secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
