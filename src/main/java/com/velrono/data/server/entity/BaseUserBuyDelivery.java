/*
 * Carries one bought goods' name through a Parcel. writeToParcel writes objName, and the Parcel
 * constructor reads it back, which CREATOR calls when rebuilding.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bought goods in a delivery: its name. UserBuyDelivery adds the delivery's own fields.
 */
public class BaseUserBuyDelivery implements Parcelable {

    public String objName;

    public BaseUserBuyDelivery(Parcel in) {
        // Reads in the same order writeToParcel writes, so the string comes back into objName.
        objName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objName);
    }

    /**
     * Android looks up this static field by name to recreate instances and arrays from a Parcel.
     */
    public static final Creator<BaseUserBuyDelivery> CREATOR = new Creator<BaseUserBuyDelivery>() {
        @Override
        public BaseUserBuyDelivery createFromParcel(Parcel in) {
            return new BaseUserBuyDelivery(in);
        }

        @Override
        public BaseUserBuyDelivery[] newArray(int size) {
            return new BaseUserBuyDelivery[size];
        }
    };
}
