package com.velrono.data.server.integration.entity;

public class UserIntegration {

    public long uid;
    public int credit;
    public int status;

    public int readType;
    public int unclaimedCredit;
    public int dailyTaskCredit;
    public int dailyUpper;

    /**
     * True only when readType is exactly 1 and there is unclaimed credit. For example, readType 1
     * with unclaimedCredit 0 gives false.
     */
    public boolean isShowPointsUnClaimed() {
        return readType == 1 && unclaimedCredit > 0;
    }
}
