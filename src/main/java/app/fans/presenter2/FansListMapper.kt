/*
 * Turns a fans list response into an observable that emits one list of row models, one per record.
 * It emits an empty list rather than an error when the response has no data.
 */
package app.fans.presenter2

import com.lorlanex.android.apps.api.response.FansListResponse
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object FansListMapper : Function<FansListResponse, ObservableSource<out List<FollowUserModel>>> {

    override fun apply(response: FansListResponse): ObservableSource<out List<FollowUserModel>> {
        if (response.data != null) {
            val modelList: MutableList<FollowUserModel> = ArrayList()
            // A null records field also yields an empty list. Records keep their order, and each
            // one is wrapped in its own FollowUserModel.
            response.data?.records?.toMutableList()?.forEach { info ->
                modelList.add(FollowUserModel(info))
            }
            return Observable.just(modelList)
        } else
            return Observable.just(java.util.ArrayList<FollowUserModel>())
    }
}
