/*
 * Makes the id, H5 share URL and title Parcelable, and createFromParcel rebuilds an object from
 * the fields that writeToParcel wrote.
 */
package com.lorlanex.android.apps.ui.resource.article.entity

import android.os.Parcel
import android.os.Parcelable

open class ShareModel(): Parcelable{
    open var id: Long = 0
    open var shareUrlH5: String? = null
    open var title: String? = null

    /**
     * Reads the fields in the same order that writeToParcel writes them, a long and then two
     * strings, and any mismatch shifts every value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        shareUrlH5 = parcel.readString()
        title = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(shareUrlH5)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR, and it always returns a base ShareModel.
     */
    companion object CREATOR : Parcelable.Creator<ShareModel> {
        override fun createFromParcel(parcel: Parcel): ShareModel {
            return ShareModel(parcel)
        }

        override fun newArray(size: Int): Array<ShareModel?> {
            return arrayOfNulls(size)
        }
    }


}
