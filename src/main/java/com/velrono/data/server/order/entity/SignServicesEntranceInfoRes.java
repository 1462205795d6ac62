/*
 * Extends BaseRes with a payload read from the JSON key data, holding the sign-up entrance state:
 * a sign state, an entrance flag, a tip message and a sheet type. Two helpers turn the int flags
 * into booleans.
 */
package com.velrono.data.server.order.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

public class SignServicesEntranceInfoRes extends BaseRes {

    @SerializedName("data")
    public SignServicesEntranceInfo data;

    public SignServicesEntranceInfo getData() {
        return data;
    }

    public void setData(SignServicesEntranceInfo data) {
        this.data = data;
    }

    public static class SignServicesEntranceInfo {

        /**
         * signState is exposed only as a raw int, with no boolean helper like the other two flags.
         */
        @SerializedName("signState")
        public int signState;
        @SerializedName("isEntrance")
        public int isEntrance;
        @SerializedName("tipMessage")
        public String tipMessage;
        @SerializedName("sheetType")
        public int sheetType;

        public int getIsEntrance() {
            return isEntrance;
        }

        public int getSheetType() {
            return sheetType;
        }

        public int getSignState() {
            return signState;
        }

        public String getTipMessage() {
            return tipMessage;
        }

        // 是否有报名入口
        public boolean isCanEntrance(){
            // Only the exact value 1 counts; 0, the default when unset, or any other value such as
            // 2 gives false.
            return isEntrance == 1;
        }

        // 是否是表单类型
        public boolean isFormType(){
            // Same rule for sheetType: 1 gives true, and 0 or any other number gives false.
            return sheetType == 1;
        }

        public void setIsEntrance(int isEntrance) {
            this.isEntrance = isEntrance;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }

        public void setTipMessage(String tipMessage) {
            this.tipMessage = tipMessage;
        }
    }

}
