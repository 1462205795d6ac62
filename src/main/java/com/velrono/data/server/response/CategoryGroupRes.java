/*
 * Models a response whose data holds a list of named groups and a map from string keys to lists of
 * categories, where each category holds a list of units. A unit's setName splits its name into two
 * display lines, and getDisplayName joins them back with a newline. Both categories and units
 * carry an isEditing flag set through setEditing. Units also carry an operationStatus number that
 * is meant to be matched against the four static codes.
 */
package com.velrono.data.server.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;
import java.util.Map;

public class CategoryGroupRes extends BaseRes {

    public CategoryGroupDataBean data;

    public static class CategoryGroupDataBean {
        public List<GroupCategoryBean> groupCategoryList;
        /**
         * Unlike groupCategoryList, this map has no setter, so it is filled only by
         * reflection-based parsing or by assigning the public field directly.
         */
        public Map<String, List<NormalCategoryListBean>> normalCategoryList;

        public List<GroupCategoryBean> getGroupCategoryList() {
            return groupCategoryList;
        }

        public Map<String, List<NormalCategoryListBean>> getNormalCategoryList() {
            return normalCategoryList;
        }

        public void setGroupCategoryList(List<GroupCategoryBean> groupCategoryList) {
            this.groupCategoryList = groupCategoryList;
        }

        public static class GroupCategoryBean {

            public int groupId;
            public String groupName;

            public int getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }
        }

        public static class NormalCategoryListBean {

            public int id;
            public String name;
            public List<UnitListBean> unitList;
            public boolean isEditing;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<UnitListBean> getUnitList() {
                return unitList;
            }

            public boolean isEditing() {
                return isEditing;
            }

            public void setEditing(boolean editing) {
                isEditing = editing;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUnitList(List<UnitListBean> unitList) {
                this.unitList = unitList;
            }

            public static class UnitListBean {
                /**
                 * These four codes are compared against operationStatus; a value outside 0 to 3
                 * matches none of them.
                 */
                public static int STATUS_NORMAL = 0;

                public static int STATUS_ADDED = 1;

                public static int STATUS_ALLOWED_ADD = 2;

                public static int STATUS_NOT_ALLOWED_ADD = 3;

                public boolean isEditing;
                public int categoryId;
                public String categoryName;
                /**
                 * categoryName1 and categoryName2 are the two display lines filled by setName;
                 * setCategoryName stores the full name only and leaves both lines unchanged.
                 */
                public String categoryName1;
                public String categoryName2;
                public int groupId;
                public int operationStatus;                        // 状态，0: 普通、1: 已添加、2: 添加、3: 无添加

                /**
                 * Gson fills this field from the alias key, so renaming the Java field leaves
                 * parsing unchanged.
                 */
                @SerializedName("alias")
                public String categoryAlias;

                public String getCategoryAlias() {
                    return categoryAlias;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getCategoryName1() {
                    return categoryName1;
                }

                public String getCategoryName2() {
                    return categoryName2;
                }

                public String getDisplayName() {
                    // Returns only the first line when categoryName2 is null or empty, otherwise
                    // both lines joined by a newline; for example, "ABCDEFG" passed to setName
                    // gives "ABCDE\nFG". If neither line was ever filled, the result is null.
                    return TextUtils.isEmpty(categoryName2) ? categoryName1 : categoryName1 + "\n" + categoryName2;
                }

                public int getGroupId() {
                    return groupId;
                }

                public int getOperationStatus() {
                    return operationStatus;
                }

                public boolean isEditing() {
                    return isEditing;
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

                public void setCategoryName1(String categoryName1) {
                    this.categoryName1 = categoryName1;
                }

                public void setCategoryName2(String categoryName2) {
                    this.categoryName2 = categoryName2;
                }

                public void setEditing(boolean editing) {
                    isEditing = editing;
                }

                public void setGroupId(int groupId) {
                    this.groupId = groupId;
                }

                // Splits the name into two display lines of at most five characters for the first
                public void setName(String categoryName) {
                    // categoryName is assigned before the length check, so a null argument is
                    // stored and then throws NullPointerException at length().
                    this.categoryName = categoryName;
                    // Names of exactly five characters or fewer take the else branch; for example,
                    // "ABCDE" yields one line and an empty second line.
                    if (categoryName.length() > 5) {
                        this.categoryName1 = categoryName.substring(0, 5);
                        // The second line takes everything from index 5 on and has no length cap,
                        // so a 12-character name gives a 5-character first line and a 7-character
                        // second line.
                        this.categoryName2 = categoryName.substring(5, categoryName.length());
                    } else {
                        // categoryName2 is cleared here, so no second line from an earlier
                        // longer name survives.
                        this.categoryName1 = categoryName;
                        this.categoryName2 = "";
                    }
                }

                public void setOperationStatus(int operationStatus) {
                    this.operationStatus = operationStatus;
                }
            }
        }
    }
}
