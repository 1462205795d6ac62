/*
 * Holds one user mentioned with @ in an article: the nickname, which Gson reads from the nick_name
 * key, and the numeric uid. It implements Parcelable so it can travel inside ArticleInfo's
 * mentioned-user list between Android components.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArticleATUser implements Parcelable {

    /**
     * {
     * nick_name": "昵称昵称昵称",//at的用户昵称
     * "uid":1232758364218000739 //at的用户id
     * }
     */

    @SerializedName("nick_name")
    public String nickName;

    public long uid;

    public String getNickName() {
        return nickName;
    }

    public long getUid() {
        return uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeLong(this.uid);
    }

    public ArticleATUser() {
    }

    public ArticleATUser(Parcel in) {
        this.nickName = in.readString();
        this.uid = in.readLong();
    }

    /**
     * ArticleInfo passes this creator to createTypedArrayList to rebuild its mentioned-user list
     * from a Parcel.
     */
    public static final Creator<ArticleATUser> CREATOR = new Creator<ArticleATUser>() {
        @Override
        public ArticleATUser createFromParcel(Parcel source) {
            return new ArticleATUser(source);
        }

        @Override
        public ArticleATUser[] newArray(int size) {
            return new ArticleATUser[size];
        }
    };
}
