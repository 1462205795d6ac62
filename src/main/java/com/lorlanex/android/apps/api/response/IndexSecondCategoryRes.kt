package com.lorlanex.android.apps.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's second categories (home channels), in the user's order.
 */
class IndexSecondCategoryRes(categories: List<SecondCategoryBean>? = null) : AdminApiBaseRes() {

    var data: MutableList<SecondCategoryBean>? = categories?.toMutableList()

    /**
     * A channel; the channel pages receive it in their arguments.
     */
    class SecondCategoryBean() : Parcelable {
        var id: Int = 0
        var name: String? = null

        /**
         * Set by the edit screen's adapter on the first, fixed channel; not sent by the server.
         */
        var isGray: Boolean = false

        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
            name = parcel.readString()
            isGray = parcel.readInt() != 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeInt(if (isGray) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SecondCategoryBean> {
            override fun createFromParcel(parcel: Parcel): SecondCategoryBean = SecondCategoryBean(parcel)

            override fun newArray(size: Int): Array<SecondCategoryBean?> = arrayOfNulls(size)
        }
    }
}
