/*
 * Plain data holder for one study-style bar, with a label and value on each side and a shared
 * maximum; paired setters set one side's label and value in a single call.
 */
package com.velrono.data.server.cspro.entity;

/**
 * 评测学习风格数据类
 */

public class CSProEvaluateReportStudyStyleBean {
    public String leftLabel;
    public int leftValue;
    public String rightLable;
    public int rightValue;
    /**
     * Defaults to 10; nothing here caps leftValue or rightValue against it, so larger values are
     * kept unchanged.
     */
    public int maxValue = 10; // 图形矩形面积最大值

    public String getLeftLabel() {
        return leftLabel;
    }

    public int getLeftValue() {
        return leftValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public String getRightLable() {
        return rightLable;
    }

    public int getRightValue() {
        return rightValue;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    /**
     * Sets the left label and value together; the right side and maxValue are untouched.
     */
    public void setLeftLabelAndValue(String leftLabel, int leftValue) {
        this.leftLabel = leftLabel;
        this.leftValue = leftValue;
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setRightLable(String rightLable) {
        this.rightLable = rightLable;
    }

    public void setRightLableAndValue(String rightLable, int rightValue) {
        this.rightLable = rightLable;
        this.rightValue = rightValue;
    }

    public void setRightValue(int rightValue) {
        this.rightValue = rightValue;
    }
}
