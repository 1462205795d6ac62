package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a delivery's tracking; its callers only hold and parcel it, reading none of its
 * fields.
 */
public class BuyOrderDeliveryNo100 implements Parcelable {

    protected BuyOrderDeliveryNo100(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<BuyOrderDeliveryNo100> CREATOR = new Creator<BuyOrderDeliveryNo100>() {
        @Override
        public BuyOrderDeliveryNo100 createFromParcel(Parcel in) {
            return new BuyOrderDeliveryNo100(in);
        }

        @Override
        public BuyOrderDeliveryNo100[] newArray(int size) {
            return new BuyOrderDeliveryNo100[size];
        }
    };
}
