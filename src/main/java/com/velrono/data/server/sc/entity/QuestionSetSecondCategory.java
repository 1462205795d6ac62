/*
 * Holds a second-level category id and name together with the id of its first-level parent.
 */
package com.velrono.data.server.sc.entity;

public class QuestionSetSecondCategory {
    /**
     * Has no getter or setter, unlike the other two fields, so it is reached only as a public
     * field.
     */
    public int firstCategoryId;
    public int secondCategoryId;
    public String secondCategoryName;

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
