package com.velrono.data.server.interactivelesson.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcel order (taskId, title, lessonId, objType, objId, productId, isFinished) differs from
 * declaration order. Both Parcel methods must keep this same order.
 */
public class InteractiveLessonTaskInfo implements Parcelable {

    @SerializedName("task_id")
    public int taskId;
    @SerializedName("lesson_id")
    public int lessonId;
    @SerializedName("obj_id")
    public int objId;
    @SerializedName("obj_type")
    public int objType;
    public String title;
    @SerializedName("product_id")
    public int productId;
    /**
     * An int flag from the "is_finished" key, not a boolean.
     */
    @SerializedName("is_finished")
    public int isFinished;

    /**
     * Read order must match writeToParcel, not the field declarations.
     */
    public InteractiveLessonTaskInfo(Parcel in) {
        taskId = in.readInt();
        title = in.readString();
        lessonId = in.readInt();
        objType = in.readInt();
        objId = in.readInt();
        productId = in.readInt();
        isFinished = in.readInt();
    }

    public int getIsFinished() {
        return isFinished;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getObjId() {
        return objId;
    }

    public int getObjType() {
        return objType;
    }

    public int getProductId() {
        return productId;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Two tasks are equal when their taskId matches; the other fields are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InteractiveLessonTaskInfo)) {
            return false;
        }
        InteractiveLessonTaskInfo taskInfo = (InteractiveLessonTaskInfo) obj;
        return taskId == taskInfo.taskId;
    }

    @Override
    public int hashCode() {
        return taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above.
        dest.writeInt(taskId);
        dest.writeString(title);
        dest.writeInt(lessonId);
        dest.writeInt(objType);
        dest.writeInt(objId);
        dest.writeInt(productId);
        dest.writeInt(isFinished);
    }

    public static final Creator<InteractiveLessonTaskInfo> CREATOR = new Creator<InteractiveLessonTaskInfo>() {
        @Override
        public InteractiveLessonTaskInfo createFromParcel(Parcel source) {
            return new InteractiveLessonTaskInfo(source);
        }

        @Override
        public InteractiveLessonTaskInfo[] newArray(int size) {
            return new InteractiveLessonTaskInfo[size];
        }
    };
}
