/*
 * Extends the simple topic with talk and view counts, status, description, follow flag, and
 * category and tag names, all carried through a Parcel. writeToParcel, readFromParcel and the
 * Parcel constructor each list the same nine fields in one fixed order. A new field must go into
 * all three at the same position, or every later field reads wrong. The integer flags treat
 * exactly 1 as true. getTalkNumInt turns the count text, which may end in "k", into an int.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DiscoverTopic extends DiscoverSimpleTopic implements Parcelable {
    /**
     * Declared again here so that unparcelling yields a DiscoverTopic with all nine fields, not
     * the parent's two-field type.
     */
    public static final Creator<DiscoverTopic> CREATOR = new Creator<DiscoverTopic>() {
        @Override
        public DiscoverTopic createFromParcel(Parcel source) {
            return new DiscoverTopic(source);
        }

        @Override
        public DiscoverTopic[] newArray(int size) {
            return new DiscoverTopic[size];
        }
    };
    /**
     * Held as text because getTalkNumInt must accept both plain digits and a "k" suffix.
     */
    public String talkNum;
    public String viewNum;
    public int status;
    public String instruction;//标签描述
    public int isAttention;
    public String secondCategoryName;//所属话题分类
    public String tagName;//所属话题标签

    public DiscoverTopic() {
    }

    public String getInstruction() {
        return instruction;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getStatus() {
        return status;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTalkNum() {
        return talkNum;
    }

    /**
     * Example: "1.5k" becomes "1.5", then 1500.0, then 1500. "2K" also matches, because the text
     * is lowercased first. "320" gives 320, and null or "" gives 0. Text that does not parse, such
     * as "abc", throws NumberFormatException. A decimal without "k", such as "1.5", also throws,
     * because that branch uses parseInt.
     */
    public int getTalkNumInt() {
        int talkNumInt = 0;
        if (!TextUtils.isEmpty(talkNum)) {
            if (talkNum.toLowerCase().endsWith("k")) {
                String tempStr = talkNum.substring(0, talkNum.length() - 1);
                // The int cast truncates, so "1.2345k" gives 1234.5 and then 1234.
                talkNumInt = (int) (Float.parseFloat(tempStr) * 1000);
            } else {
                talkNumInt = Integer.parseInt(talkNum);
            }
        }
        return talkNumInt;
    }

    public String getViewNum() {
        return viewNum;
    }

    /**
     * Only the value 1 counts as followed; 0, 2 or -1 all give false.
     */
    public boolean isAttention() {
        return isAttention == 1;
    }

    /**
     * Only status 1 counts as effective; any other value gives false.
     */
    public boolean isTopicEffective() {
        return status == 1;
    }

    @Override
    public void readFromParcel(Parcel in) {
        this.id = in.readLong();
        this.topicName = in.readString();
        this.instruction = in.readString();
        this.isAttention = in.readInt();
        this.talkNum = in.readString();
        this.viewNum = in.readString();
        this.status = in.readInt();
        this.secondCategoryName = in.readString();
        this.tagName = in.readString();
    }

    /**
     * Stores the 1 or 0 that isAttention compares against, so both stay consistent.
     */
    public void setAttendTopic(boolean attendTopic) {
        if (attendTopic) {
            this.isAttention = 1;
        } else {
            this.isAttention = 0;
        }
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTalkNum(String talkNum) {
        this.talkNum = talkNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.topicName);
        dest.writeString(this.instruction);
        dest.writeInt(this.isAttention);
        dest.writeString(this.talkNum);
        dest.writeString(this.viewNum);
        dest.writeInt(this.status);
        dest.writeString(this.secondCategoryName);
        dest.writeString(this.tagName);
    }

    /**
     * Does not delegate to the parent's Parcel constructor; it reads all nine fields itself, in
     * the write order.
     */
    public DiscoverTopic(Parcel in) {
        this.id = in.readLong();
        this.topicName = in.readString();
        this.instruction = in.readString();
        this.isAttention = in.readInt();
        this.talkNum = in.readString();
        this.viewNum = in.readString();
        this.status = in.readInt();
        this.secondCategoryName = in.readString();
        this.tagName = in.readString();
    }
}
