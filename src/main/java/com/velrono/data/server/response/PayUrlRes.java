/*
 * Base response whose data field holds a PayUrlBean with two strings, merchant and payUrl, each
 * with a getter and setter. The outer class has no accessors, so data is read directly.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class PayUrlRes extends BaseRes {

    public PayUrlBean data;

    public static class PayUrlBean {

        public String merchant;
        public String payUrl;

        public String getMerchant() {
            return merchant;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
