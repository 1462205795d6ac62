package com.velrono.data.server.refund;

/**
 * Restudy state of an exam service: the last restudy application, if any, and how many restudies
 * are left (-1 for no limit).
 */
public class ReStudyStatusBean {

    public Apply restudyApply;
    public int remainTimes;

    /**
     * A restudy application; status 0 means it is under review.
     */
    public static class Apply {
        public int status;
    }
}
