/*
 * A plain data holder for an interest category, with public fields and matching getters and
 * setters. It extends FeedbackManager and overrides getItemId to return the same id field that
 * getId returns.
 */
package com.lorlanex.android.apps.ui.interestexam.entity;

import app.http.state.FeedbackManager;

public class InterestCategory extends FeedbackManager {
    /**
     * Int fields default to 0 and String fields to null when a value is never set.
     */
    public int id;
    public int parentId;
    public String name;
    public int levelNum;
    public int authFlag;
    public String alias;
    public String categoryType;

    @Override
    public int getItemId() {
        // Returns id, so getItemId and getId always agree, and setId changes both.
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public int getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }
}
