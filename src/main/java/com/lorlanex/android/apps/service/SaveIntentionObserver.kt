/*
 * Receives the result of the intention-category save request. onNext only logs the returned data;
 * completion, errors and the subscription handle are ignored.
 */
package com.lorlanex.android.apps.service

import com.lorlanex.android.apps.ui.interestexam.entity.BooleanResponse
import app.push.Logger
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SaveIntentionObserver : Observer<BooleanResponse> {
    override fun onNext(response: BooleanResponse) {
        Logger.debug(this, "save user intention result: ${response!!.data}")
    }


    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
    }
}
