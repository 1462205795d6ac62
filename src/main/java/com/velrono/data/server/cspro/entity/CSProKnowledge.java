/*
 * Parcelable item in a study list whose objType is one of three kinds given by the constants. The
 * object travels as objType, objId and objName in that order, and CREATOR rebuilds it through the
 * Parcel constructor.
 */
package com.velrono.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSProKnowledge implements Parcelable {

    public static final int OBJ_TYPE_KNOWLEDGE = 1; // 知识点
    public static final int OBJ_TYPE_PAPER = 2;     // 试题
    public static final int OBJ_TYPE_LIVE = 3;      // 直播

    public int objType; // 1:知识点 2:试题 3:直播
    public int objId;
    public String objName;

    public CSProKnowledge() {
    }

    public int getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, int, string must match the Parcel constructor. Swapping the two ints on
        // one side would silently exchange type and id, since both are ints.
        dest.writeInt(this.objType);
        dest.writeInt(this.objId);
        dest.writeString(this.objName);
    }

    public CSProKnowledge(Parcel in) {
        this.objType = in.readInt();
        this.objId = in.readInt();
        // readString returns null when writeString was given null, so a missing objName survives
        // the round trip.
        this.objName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CSProKnowledge> CREATOR = new Creator<CSProKnowledge>() {
        @Override
        public CSProKnowledge createFromParcel(Parcel source) {
            return new CSProKnowledge(source);
        }

        @Override
        public CSProKnowledge[] newArray(int size) {
            return new CSProKnowledge[size];
        }
    };
}
