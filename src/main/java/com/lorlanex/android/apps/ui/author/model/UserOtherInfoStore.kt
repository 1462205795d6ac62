/*
 * Keeps one shared AuthorInfo for the process and publishes each assignment through LiveData that
 * is created on first access.
 */
package com.lorlanex.android.apps.ui.author.model

import androidx.lifecycle.MutableLiveData

object UserOtherInfoStore {
    /**
     * 用户数据LiveData
     */
    private var mUserMutableLiveData: MutableLiveData<AuthorInfo>? = null

    val userMutableLiveData: MutableLiveData<AuthorInfo>?
        get() {
            if (mUserMutableLiveData == null) {
                mUserMutableLiveData = MutableLiveData<AuthorInfo>()
            }
            return mUserMutableLiveData
        }

    var userOtherInfo: AuthorInfo? = null
        set(user) {
            field = user
            // LiveData.setValue must run on the main thread, so userOtherInfo has to be assigned
            // there.
            userMutableLiveData?.setValue(user)
        }
}
