/*
 * Holds one invite ranking row: avatar, nickname, invite count, rank, reward and user id, with
 * Gson names mapping server keys onto differently named fields. getShowName masks the nickname for
 * display. writeToParcel, readFromParcel and the Parcel constructor that CREATOR calls all handle
 * the six fields in one fixed order. A new field must therefore go into all three at the same
 * position.
 */
package com.velrono.data.server.invite.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RankingBean implements Parcelable {

    /**
     * Gson reads the JSON key faceUrl into headImg, and likewise for each annotated field below.
     */
    @SerializedName("faceUrl")
    public String headImg;//头像
    @SerializedName("nickName")
    public String name;//昵称
    @SerializedName("invitNum")
    public int num;//邀请人数
    @SerializedName("ranking")
    public int rank;//排名
    @SerializedName("rewards")
    public double rewards;//奖励金额
    @SerializedName("uid")
    public long uid;//用户id

    public RankingBean() {
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getRank() {
        return rank;
    }

    public double getRewards() {
        return rewards;
    }

    public String getShowName() {
        // Null or empty names return an empty string.
        if (name != null && name.length() > 0) {
            // One or two characters keep only the first and add one star: Li becomes L*, and A
            // becomes A*.
            if (name.length() <= 2) {
                return name.substring(0, 1) + "*";
            } else {
                // Longer names keep the first and last character around three stars: Alice becomes
                // A***e.
                return name.substring(0, 1)+"***" + name.subSequence(name.length()-1, name.length());
            }
        }
        return "";
    }

    public long getUid() {
        return uid;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setRewards(Double rewards) {
        this.rewards = rewards;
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
        dest.writeString(headImg);
        dest.writeString(name);
        dest.writeInt(num);
        dest.writeInt(rank);
        dest.writeDouble(rewards);
        dest.writeLong(uid);
    }

    public void readFromParcel(Parcel source) {
        //注意跟写数据的顺序是一致的
        headImg = source.readString();
        name = source.readString();
        num=source.readInt();
        rank=source.readInt();
        rewards=source.readDouble();
        uid=source.readLong();
    }

    /**
     * Reads in the order writeToParcel wrote: two strings, two ints, a double, then a long.
     */
    public RankingBean(Parcel in) {
        headImg = in.readString();
        name = in.readString();
        num=in.readInt();
        rank=in.readInt();
        rewards=in.readDouble();
        uid=in.readLong();
    }

    /**
     * Required by Parcelable; rebuilds instances through the Parcel constructor.
     */
    public static final Creator<RankingBean> CREATOR = new Creator<RankingBean>() {
        public RankingBean createFromParcel(Parcel source) {
            return new RankingBean(source);
        }

        public RankingBean[] newArray(int size) {
            return new RankingBean[size];
        }
    };
}
