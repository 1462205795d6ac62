/*
 * Carries one study-progress entry for a report: a completed value, a maximum and a type code,
 * with getNameByType turning the code into its display label.
 */
package com.velrono.data.server.cspro.entity;

public class CSProStduyReportStudyProgressBean {

    /**
     * Type codes 1 to 5, read by getNameByType.
     */
    public final static int RESOURCE_TYPE_TASK = 1;
    public final static int RESOURCE_TYPE_VIDEO = 2;
    public final static int RESOURCE_TYPE_MATERIAL = 3;
    public final static int RESOURCE_TYPE_HOMEWORK = 4;
    public final static int RESOURCE_TYPE_PAPER = 5;

    public int value;
    public int maxValue;
    public int type;

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Maps type to its Chinese label through the switch; any code outside 1 to 5, including the
     * default 0 of a new instance, returns the empty string.
     */
    public String getNameByType() {
        String name = "";
        switch (type) {
            case RESOURCE_TYPE_TASK:
                name = "任务";
                break;
            case RESOURCE_TYPE_VIDEO:
                name = "视频";
                break;
            case RESOURCE_TYPE_MATERIAL:
                name = "资料";
                break;
            case RESOURCE_TYPE_HOMEWORK:
                name = "作业";
                break;
            case RESOURCE_TYPE_PAPER:
                name = "试卷";
                break;
        }
        return name;
    }
}
