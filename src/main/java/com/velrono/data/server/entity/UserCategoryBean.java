/*
 * Holds one category choice with first- and second-level ids, names, an optional alias and a UI
 * editing flag. getName shows the alias when present and falls back to the second-level name. The
 * TYPE_ constants are plain ints that nothing inside the class reads. Because the getter and
 * setter of categoryId are private, outside code can reach that id only through the public field.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;

public class UserCategoryBean {

    public static final int TYPE_ALL = 0; //显示所有，包括意向和感兴趣
    public static final int TYPE_INTENTION = 1; //意向课程
    public static final int TYPE_INTERESTED = 2; //感兴趣
    public static final int TYPE_HISTORY = 3; //历史购买
    public static final int TYPE_RELATED = 4; // 联想词

    public long categoryId; // 一级分类id
    public long secondCategoryId; // 二级分类id
    public String secondCategoryName; // 二级分类
    public String categoryName;
    public String categoryAlias; // 二级课程别名
    public boolean isEditing;

    private long getCategoryId() {
        return categoryId;
    }

    private void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getName() {
        // A null or empty alias falls back to secondCategoryName, which may itself be null. For
        // example, alias "" with second name "X" gives "X".
        return TextUtils.isEmpty(categoryAlias) ? secondCategoryName : categoryAlias;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Only this setter changes the flag; nothing else in the class reads or resets it.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
