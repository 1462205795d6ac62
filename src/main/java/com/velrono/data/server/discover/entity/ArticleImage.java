package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a short article; its callers only hold and parcel it, reading none of its fields.
 */
public class ArticleImage implements Parcelable {

    public ArticleImage() {
    }

    protected ArticleImage(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ArticleImage> CREATOR = new Creator<ArticleImage>() {
        @Override
        public ArticleImage createFromParcel(Parcel source) {
            return new ArticleImage(source);
        }

        @Override
        public ArticleImage[] newArray(int size) {
            return new ArticleImage[size];
        }
    };
}
