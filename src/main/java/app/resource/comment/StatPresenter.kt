package app.resource.comment

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.AdminApiBaseRes
import i.a.a.d.f_2
import i.a.a.g.g_2
import i.a.a.j.e_2

/**
 * Records reads and shares; no outcome ever reaches the view, whatever the response.
 */
open class StatPresenter : BaseMvpPresenter<StatContract.View2>(), StatContract.Presenter {

    /**
     * Each call sends one record; repeated calls are not merged here.
     */
    override fun recordRead(resourceId: Long, resourceType: Int) {
        compositeDisposable.b(ApiFactory.getInstance().adminApi
                .statReadResource(resourceId, resourceType, 1)
                .b(i.a.a.n.b.b())
                .g(ReadStatConsumer)
                .a(i.a.a.a.e.b.b())
                .f(object : e_2<AdminApiBaseRes?>() {
                    // Errors are swallowed, so a failed record is neither retried nor shown.
                    override fun onError(e: Throwable?) {
                        val view = mvpView
                        if (view?.isActive == true) {

                        }
                    }

                    // The response is not inspected, so success and failure look the same.
                    override fun onNext(t: AdminApiBaseRes?) {
                        val view = mvpView
                        if (view?.isActive == true) {

                        }
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * A share is recorded the same way as a read, through its own call.
     */
    override fun recordShare(resourceId: Long, resourceType: Int) {
        compositeDisposable.b(ApiFactory.getInstance().adminApi
                .statShareResource(resourceId, resourceType, 1)
                .b(i.a.a.n.b.b())
                .g(ShareStatConsumer)
                .a(i.a.a.a.e.b.b())
                .f(object : e_2<AdminApiBaseRes?>() {
                    override fun onError(e: Throwable?) {
                        val view = mvpView
                        if (view?.isActive == true) {

                        }
                    }

                    override fun onNext(t: AdminApiBaseRes?) {
                        val view = mvpView
                        if (view?.isActive == true) {

                        }
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    object ShareStatConsumer : g_2<f_2> {
        override fun accept(t: f_2) {
        }
    }

    object ReadStatConsumer : g_2<f_2> {
        override fun accept(t: f_2) {
        }
    }
}
