package com.velrono.data.server.interactivelesson.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 选择题游戏额外参数 (Model对象)
 */

public class ChoiceGameExtraInfo implements Parcelable{

    public int answer;
    @SerializedName("extra_list")
    public List<ExtraList> extraList;

    /**
     * Reads fields in the same order writeToParcel writes them: answer, then the list. The two
     * must change together.
     */
    public ChoiceGameExtraInfo(Parcel in) {
        answer = in.readInt();
        // When the list was written as null, this returns null rather than an empty list.
        extraList = in.createTypedArrayList(ExtraList.CREATOR);
    }

    public static final Creator<ChoiceGameExtraInfo> CREATOR = new Creator<ChoiceGameExtraInfo>() {
        @Override
        public ChoiceGameExtraInfo createFromParcel(Parcel in) {
            return new ChoiceGameExtraInfo(in);
        }

        @Override
        public ChoiceGameExtraInfo[] newArray(int size) {
            return new ChoiceGameExtraInfo[size];
        }
    };

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public List<ExtraList> getExtraList() {
        return extraList;
    }

    public void setExtraList(List<ExtraList> extraList) {
        this.extraList = extraList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor.
        dest.writeInt(answer);
        dest.writeTypedList(extraList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One entry of the "extra_list" JSON array. Parcel read and write order is id, name, url.
     */
    public static class ExtraList implements Parcelable{

        public int id;
        public String name;
        public String url;

        /**
         * Read order must match writeToParcel: id, name, url.
         */
        public ExtraList(Parcel in) {
            id = in.readInt();
            name = in.readString();
            url = in.readString();
        }

        public static final Creator<ExtraList> CREATOR = new Creator<ExtraList>() {
            @Override
            public ExtraList createFromParcel(Parcel in) {
                return new ExtraList(in);
            }

            @Override
            public ExtraList[] newArray(int size) {
                return new ExtraList[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
