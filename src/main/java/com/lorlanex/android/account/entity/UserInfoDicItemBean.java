/*
 * A dictionary entry that is Parcelable, identified by its dicName. equals, hashCode and toString
 * all use dicName, so two entries with the same name match in collections and display as that
 * name. The fields are written to and read from a Parcel in one fixed order.
 */
package com.lorlanex.android.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserInfoDicItemBean implements Parcelable {

    public int dicId;
    public String dicName;
    public int dicType;
    public String remark;

    public UserInfoDicItemBean(){

    }

    public int getDicId() {
        return dicId;
    }

    public void setDicId(int dicId) {
        this.dicId = dicId;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public int getDicType() {
        return dicType;
    }

    public void setDicType(int dicType) {
        this.dicType = dicType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // For another entry, only dicName is compared, so entries with different dicId or dicType
        // but equal names are equal. Any other object falls back to identity.
        if (obj != null && obj instanceof UserInfoDicItemBean) {
            return ((UserInfoDicItemBean) obj).dicName.equals(this.dicName);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes dicName alone, in line with equals; a null name gives 0.
        return dicName == null ? 0 : dicName.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return dicName;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is int, string, int, string, and the Parcel constructor must read in the
        // same order or the fields shift.
        dest.writeInt(this.dicId);
        dest.writeString(this.dicName);
        dest.writeInt(this.dicType);
        dest.writeString(this.remark);
    }

    public UserInfoDicItemBean(Parcel in) {
        this.dicId = in.readInt();
        this.dicName = in.readString();
        this.dicType = in.readInt();
        this.remark = in.readString();
    }

    /**
     * Lets Android rebuild entries and arrays of entries from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UserInfoDicItemBean> CREATOR = new Parcelable.Creator<UserInfoDicItemBean>() {
        @Override
        public UserInfoDicItemBean createFromParcel(Parcel source) {
            return new UserInfoDicItemBean(source);
        }

        @Override
        public UserInfoDicItemBean[] newArray(int size) {
            return new UserInfoDicItemBean[size];
        }
    };
}
