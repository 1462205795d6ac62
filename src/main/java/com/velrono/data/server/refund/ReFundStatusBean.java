package com.velrono.data.server.refund;

/**
 * Refund state of an exam service: the last refund application, if any.
 */
public class ReFundStatusBean {

    public Apply reFundApply;

    /**
     * A refund application; status -1 means it was refused.
     */
    public static class Apply {
        public int status;
    }
}
