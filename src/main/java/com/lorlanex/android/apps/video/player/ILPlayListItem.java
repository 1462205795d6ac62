package com.lorlanex.android.apps.video.player;

import android.os.Parcel;
import android.os.Parcelable;

import base.BasePlayListItem;

/**
 * A play item of the app's video player: the base item (id, name, start position, definitions,
 * download paths) plus the cover image shown before and after playback. It travels in bundles as
 * "parcelable_data", so the image URL is parcelled after all superclass fields.
 */
public class ILPlayListItem extends BasePlayListItem implements Parcelable {
    public static final Parcelable.Creator<ILPlayListItem> CREATOR = new Parcelable.Creator<ILPlayListItem>() {
        public ILPlayListItem createFromParcel(Parcel parcel) {
            return new ILPlayListItem(parcel);
        }

        public ILPlayListItem[] newArray(int i) {
            return new ILPlayListItem[i];
        }
    };

    public String mImageUrl;

    public ILPlayListItem() {
    }

    public ILPlayListItem(Parcel parcel) {
        super(parcel);
        this.mImageUrl = parcel.readString();
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    public void setImgUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    /**
     * Same as setImgUrl: callers name the cover image either way.
     */
    public void setCoverUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.mImageUrl);
    }
}
