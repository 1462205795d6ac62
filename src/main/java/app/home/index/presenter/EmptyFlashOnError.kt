/*
 * Error fallback that ignores the throwable and emits a newly constructed flash model with no data
 * assigned, so downstream code receives a value instead of an error.
 */
package app.home.index.presenter

import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendFlashModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object EmptyFlashOnError : Function<Throwable, ObservableSource<out IndexRecommendFlashModel>> {
    override fun apply(e: Throwable): ObservableSource<out IndexRecommendFlashModel> {
        return Observable.just(IndexRecommendFlashModel())
    }
}
