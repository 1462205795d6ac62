/*
 * An RxJava completion action that does nothing.
 */
package app.fans.presenter2

import io.reactivex.rxjava3.functions.Action

internal object EmptyAction:Action {
    override fun run() {}
}
