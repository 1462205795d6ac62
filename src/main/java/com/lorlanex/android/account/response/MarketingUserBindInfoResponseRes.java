/*
 * Response wrapper on the shared user base whose payload is a MarketingUserBindInfo, held in a
 * public field with a getter and setter.
 */
package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.MarketingUserBindInfo;

public class MarketingUserBindInfoResponseRes extends UserBaseRes {

    public MarketingUserBindInfo getData() {
        return data;
    }

    public void setData(MarketingUserBindInfo data) {
        this.data = data;
    }

    public MarketingUserBindInfo data;
}
