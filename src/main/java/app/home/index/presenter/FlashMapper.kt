/*
 * Maps a flash response to exactly one flash model. A non-empty data list is attached to a new
 * model; a null or empty list yields a new model with no data assigned, which buildRecommendList
 * then leaves out of the feed.
 */
package app.home.index.presenter

import com.lorlanex.android.apps.api.response.FindFlashRes
import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendFlashModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object FlashMapper : Function<FindFlashRes, ObservableSource<out IndexRecommendFlashModel>> {
    override fun apply(res: FindFlashRes): ObservableSource<out IndexRecommendFlashModel> {
        res?.data?.let {
            if (it.isNotEmpty()) {
                val flashModel = IndexRecommendFlashModel()
                flashModel.data = it
                return Observable.just(flashModel)
            }
        }
        return Observable.just(IndexRecommendFlashModel())
    }
}
