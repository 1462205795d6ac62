/*
 * Holds one article topic, its name and numeric id, which Gson decodes from topic_name or
 * topicName. It implements Parcelable so ArticleInfo can parcel its topic list.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArticleTopic implements Parcelable {

    /**
     * 文章话题的json
     * {
     * "topic_name":"话题1",  //话题名
     * "id":1234   //话题id
     * }
     */

    @SerializedName(value = "topic_name", alternate = "topicName")
    public String topicName;

    public long id;

    public long getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicName);
        dest.writeLong(this.id);
    }

    public ArticleTopic() {
    }

    public ArticleTopic(Parcel in) {
        this.topicName = in.readString();
        this.id = in.readLong();
    }

    /**
     * ArticleInfo passes this creator to createTypedArrayList to rebuild its topics from a Parcel.
     */
    public static final Creator<ArticleTopic> CREATOR = new Creator<ArticleTopic>() {
        @Override
        public ArticleTopic createFromParcel(Parcel source) {
            return new ArticleTopic(source);
        }

        @Override
        public ArticleTopic[] newArray(int size) {
            return new ArticleTopic[size];
        }
    };
}
