/*
 * Sends the ids of the given second-level categories to the API as one comma-separated string,
 * subscribing on io and observing on the main thread. Both the success and error handlers only
 * query the view's isActive, so nothing is shown to the user.
 */
package app.home.index.presenter

import app.mvp.paging.BasePresenter
import app.mvp.paging.MvpView
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SecondCategoryUpdatePresenterImpl<V : MvpView> : BasePresenter<V>(), SecondCategoryUpdateContract.SecondCategoryUpdatePresenter<V> {
    override fun updateSecondCategoryList(dataList: List<IndexSecondCategoryRes.SecondCategoryBean>) {

        val builder = StringBuilder()
        // For example, ids 3, 7 and 9 build "3,7,9,", and the substring below cuts this to
        // "3,7,9".
        for (data in dataList) {
            builder.append(data?.id!!)
            builder.append(",")
        }
        // Ids are sent comma separated, without the trailing comma
        ApiFactory.getInstance().adminApi.updateSecondCategoryList(builder.toString().substring(0, builder.length-1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mvpView?.isActive() }, { mvpView?.isActive() })
    }

}
