/*
 * Error fallback that ignores the throwable and emits one empty banner list, so a zip over banners
 * and other sources can still complete with the remaining data.
 */
package app.home.index.presenter

import com.lorlanex.android.apps.api.response.BannersRes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object EmptyBannersOnError : Function<Throwable, ObservableSource<out MutableList<BannersRes.Data>>> {
    override fun apply(e: Throwable): ObservableSource<out MutableList<BannersRes.Data>> {
        return Observable.just(mutableListOf())
    }
}
