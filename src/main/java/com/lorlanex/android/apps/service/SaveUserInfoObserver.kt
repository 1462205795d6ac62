/*
 * Receives the result of the interest-category upload and only logs the returned data. Completion,
 * errors and the subscription handle are ignored.
 */
package com.lorlanex.android.apps.service

import com.lorlanex.android.account.response.UserResponseRes
import app.push.Logger
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SaveUserInfoObserver : Observer<UserResponseRes> {

    override fun onNext(res: UserResponseRes) {
        Logger.debug(this, "save user intention result: ${res!!.data}")
    }


    override fun onComplete() {

    }

    override fun onError(e: Throwable) {


    }

    override fun onSubscribe(d: Disposable) {}
}
