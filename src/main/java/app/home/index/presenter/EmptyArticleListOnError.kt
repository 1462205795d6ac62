/*
 * Error fallback for onErrorResumeNext that ignores any throwable and emits one empty article
 * list, so a combining stream still receives a value.
 */
package app.home.index.presenter

import app.http.state.ListItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object EmptyArticleListOnError : Function<Throwable, ObservableSource<out MutableList<ListItem>>> {
    override fun apply(e: Throwable): ObservableSource<out MutableList<ListItem>> {
        return Observable.just(mutableListOf())
    }
}
