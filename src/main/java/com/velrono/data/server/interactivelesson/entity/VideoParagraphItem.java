package com.velrono.data.server.interactivelesson.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 交互课程视频段落信息
 */

public class VideoParagraphItem implements Parcelable {

    /**
     * Mapped from the JSON key "res_id".
     */
    @SerializedName("res_id")
    public int resourceId;
    public int type;
    public String name;
    /**
     * startPoint and endPoint come from "start_point" and "end_point". No ordering between them is
     * checked here.
     */
    @SerializedName("start_point")
    public int startPoint;
    @SerializedName("end_point")
    public int endPoint;
    @SerializedName("obj_id")
    public int objId;
    @SerializedName("obj_name")
    public String objName;
    /**
     * Game data comes from "extra_game", and choice data from "extra". Either may be null.
     */
    @SerializedName("extra_game")
    public InteractiveGameInfo mInteractiveGameInfo;
    @SerializedName("extra")
    public ChoiceGameExtraInfo choiceGameExtraInfo;

    /**
     * Read order must match writeToParcel. The two nested objects come last, game info first.
     */
    public VideoParagraphItem(Parcel in) {
        resourceId = in.readInt();
        type = in.readInt();
        name = in.readString();
        startPoint = in.readInt();
        endPoint = in.readInt();
        objId = in.readInt();
        objName = in.readString();
        // writeParcelable stores the class name, so a null written there reads back as null. The
        // class loader lets the concrete type be found.
        mInteractiveGameInfo = in.readParcelable(InteractiveGameInfo.class.getClassLoader());
        choiceGameExtraInfo = in.readParcelable(ChoiceGameExtraInfo.class.getClassLoader());
    }

    public ChoiceGameExtraInfo getChoiceGameExtraInfo() {
        return choiceGameExtraInfo;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public InteractiveGameInfo getInteractiveGameInfo() {
        return mInteractiveGameInfo;
    }

    public String getName() {
        return name;
    }

    public int getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public int getType() {
        return type;
    }

    public void setChoiceGameExtraInfo(ChoiceGameExtraInfo choiceGameExtraInfo) {
        this.choiceGameExtraInfo = choiceGameExtraInfo;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public void setInteractiveGameInfo(InteractiveGameInfo interactiveGameInfo) {
        mInteractiveGameInfo = interactiveGameInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeInt(startPoint);
        dest.writeInt(endPoint);
        dest.writeInt(objId);
        dest.writeString(objName);
        // These two must stay last and in this order, because the constructor reads them last and
        // in the same order.
        dest.writeParcelable(mInteractiveGameInfo, flags);
        dest.writeParcelable(choiceGameExtraInfo, flags);
    }

    public static final Creator<VideoParagraphItem> CREATOR = new Creator<VideoParagraphItem>() {
        @Override
        public VideoParagraphItem createFromParcel(Parcel source) {
            return new VideoParagraphItem(source);
        }

        @Override
        public VideoParagraphItem[] newArray(int size) {
            return new VideoParagraphItem[size];
        }
    };
}
