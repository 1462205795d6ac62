/*
 * Error callback that drops every throwable, so a failing stream ends without being rethrown.
 */
package com.lorlanex.android.apps.ui.about

import rx.functions.Action1

object IgnoreErrorAction : Action1<Throwable> {
    override fun call(throwable: Throwable?) {

    }
}
