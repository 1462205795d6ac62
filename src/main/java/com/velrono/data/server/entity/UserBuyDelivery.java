/*
 * Adds shipment details to the base delivery record: a tracking number, a carrier type, the latest
 * tracking update, a status, and the other items that share the tracking number. The Parcel
 * constructor and writeToParcel each handle the superclass part first and then these five fields
 * in the same order. CREATOR rebuilds an instance from that layout.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class UserBuyDelivery extends BaseUserBuyDelivery {

    public String deliveryNo;                                   //物流单号
    public String deliveryTypeName;                             //物流类型
    public BuyOrderDeliveryNo100 lastBuyOrderDeliveryNo100;     //物流最新一条物流信息,已发货才有
    /**
     * getStatusDescription turns 0, 100, 200 and 300 into text; any other value shows as empty.
     */
    public int status; //物流状态 0：未发货；100：待发货；200：已发货；300：已取消
    public List<BaseUserBuyDelivery> sameDeliveryNoList; // 同一物流单号的商品列表


    public UserBuyDelivery(Parcel in) {
        // The base fields sit first in the Parcel, so super must read them before anything here,
        // matching the order in writeToParcel.
        super(in);
        deliveryNo = in.readString();
        deliveryTypeName = in.readString();
        // Passes BuyOrderDeliveryNo100's class loader so the nested Parcelable's class can be
        // found. A null written by writeParcelable reads back as null.
        lastBuyOrderDeliveryNo100 = in.readParcelable(BuyOrderDeliveryNo100.class.getClassLoader());
        status = in.readInt();
        // Elements are rebuilt with the base class CREATOR. A null list written by writeTypedList
        // comes back as null rather than as an empty list.
        sameDeliveryNoList = in.createTypedArrayList(BaseUserBuyDelivery.CREATOR);
    }

    /**
     * Falls back to the first item of the same-number list when this record's own objName is null
     * or empty. For example, an empty objName and a list [A, B] give A's objName. If the list is
     * null, empty, or starts with null, the own objName is returned unchanged.
     */
    public String getDealobjName() {
        // 自身无名称时取同单号列表中第一个商品的名称
        if (TextUtils.isEmpty(objName) &&
            sameDeliveryNoList != null && sameDeliveryNoList.size() >= 1 &&
            sameDeliveryNoList.get(0) != null) {
            return sameDeliveryNoList.get(0).objName;
        }
        return objName;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public BuyOrderDeliveryNo100 getLastBuyOrderDeliveryNo100() {
        return lastBuyOrderDeliveryNo100;
    }

    public List<BaseUserBuyDelivery> getSameDeliveryNoList() {
        return sameDeliveryNoList;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDescription() {
        // Any code outside 0, 100, 200 and 300 gives an empty string, not an error.
        switch (getStatus()) {
            case 0:
                return "未发货";
            case 100:
                return "待发货";
            case 200:
                return "已发货";
            case 300:
                return "已取消";
            default:
                return "";
        }
    }

    public boolean isOnlyOneGoods() {
        // True for a null list as well as for lists of 0 or 1 items, so a missing list counts as a
        // single-item shipment.
        return sameDeliveryNoList == null || sameDeliveryNoList.size() <= 1;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public void setLastBuyOrderDeliveryNo100(BuyOrderDeliveryNo100 lastBuyOrderDeliveryNo100) {
        this.lastBuyOrderDeliveryNo100 = lastBuyOrderDeliveryNo100;
    }

    public void setSameDeliveryNoList(List<BaseUserBuyDelivery> sameDeliveryNoList) {
        this.sameDeliveryNoList = sameDeliveryNoList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields first, then these five in the order the constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(deliveryNo);
        dest.writeString(deliveryTypeName);
        dest.writeParcelable(lastBuyOrderDeliveryNo100, flags);
        dest.writeInt(status);
        dest.writeTypedList(sameDeliveryNoList);
    }

    public static final Parcelable.Creator<UserBuyDelivery> CREATOR = new Parcelable.Creator<UserBuyDelivery>() {
        @Override
        public UserBuyDelivery createFromParcel(Parcel in) {
            return new UserBuyDelivery(in);
        }

        @Override
        public UserBuyDelivery[] newArray(int size) {
            return new UserBuyDelivery[size];
        }
    };
}
