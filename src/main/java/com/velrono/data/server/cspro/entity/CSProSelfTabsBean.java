/*
 * Lists the int codes that a tab's selfTaskType can take and pairs that code with the tab's
 * display name.
 */
package com.velrono.data.server.cspro.entity;

public class CSProSelfTabsBean {
    // Values of selfTaskType
    public static final int TYPE_INTENSIVE_TEACHING = 1;
    public static final int TYPE_SPECIAL_COURSES = 2;
    public static final int TYPE_LIVE_LEARNING = 3;
    public static final int TYPE_SIMULATION_TEST = 4;
    public static final int TYPE_SUMMARY_AND_REVIEW = 5;
    public static final int TYPE_PILOT_COURSE = 6;
    public static final int TYPE_MASTER_TRAINING = 7;
    /**
     * Codes 1 to 7 are consecutive, but this one sits apart at 1000, so a range check on 1 to 7
     * will not cover it.
     */
    public static final int TYPE_FROM_REVIEW_LIST = 1000;

    /**
     * Neither this field nor its setter checks that the value matches one of the constants above.
     */
    public int selfTaskType;
    public String tabName;

    public int getSelfTaskType() {
        return selfTaskType;
    }

    public String getTabName() {
        return tabName;
    }

    public void setSelfTaskType(int selfTaskType) {
        this.selfTaskType = selfTaskType;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
