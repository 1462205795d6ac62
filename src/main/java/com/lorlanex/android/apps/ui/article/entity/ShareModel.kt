/*
 * Base model carrying the id, share link and title that sharing needs, and packing them into a
 * Parcel. The Parcel constructor must read the fields in the same order that writeToParcel writes
 * them: id, shareUrlH5, title.
 */
package com.lorlanex.android.apps.ui.article.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 分享基本model
 */
open class ShareModel() : Parcelable {
    open var id = 0
    open var shareUrlH5: String? = null
    open var title: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        shareUrlH5 = parcel.readString()
        title = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(shareUrlH5)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR always builds a plain ShareModel. A subclass read back from a Parcel therefore
     * arrives as a ShareModel that carries only these three fields.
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
