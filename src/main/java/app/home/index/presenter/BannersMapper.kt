/*
 * Turns a banner response into an observable emitting one new mutable list of its data entries, or
 * an empty list when the response carries no data; meant for flatMap.
 */
package app.home.index.presenter

import com.lorlanex.android.apps.api.response.BannersRes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object BannersMapper : Function<BannersRes, ObservableSource<out MutableList<BannersRes.Data>>> {
    override fun apply(res: BannersRes): ObservableSource<out MutableList<BannersRes.Data>> {
        res?.data?.let {
            return Observable.just(mutableListOf<BannersRes.Data>().apply { addAll(it) })
        }
        return Observable.just(mutableListOf())
    }
}
