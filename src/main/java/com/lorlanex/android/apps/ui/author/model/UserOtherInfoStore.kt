package com.lorlanex.android.apps.ui.author.model

import e.t.q_2

object UserOtherInfoStore {
    /**
     * 用户数据LiveData
     */
    private var mUserMutableLiveData: q_2<AuthorInfo>? = null

    /**
     * Created on first read and reused afterwards, so this getter never returns null.
     */
    val userMutableLiveData: q_2<AuthorInfo>?
        get() {
            if (mUserMutableLiveData == null) {
                mUserMutableLiveData = q_2<AuthorInfo>()
            }
            return mUserMutableLiveData
        }

    var userOtherInfo: AuthorInfo? = null
        set(user) {
            // Every assignment, null included, is stored and then passed on to the shared holder.
            field = user
            userMutableLiveData?.b(user)
        }
}
