package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Response wrapper for the credit ratio; data stays null when the response carries no payload.
 */
public class CreditRatioRes extends BaseRes {

    public CreditRatio data;

    public static class CreditRatio {

        /**
         * Plain double with no range check here.
         */
        public double ratio;

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }
    }
}
