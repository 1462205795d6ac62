package app.user

import app.account.api.ApiClient
import com.lorlanex.android.account.response.UserResponseRes
import io.reactivex.rxjava3.core.Observable

/**
 * Sends user calls through the account backend installed in ApiClient, handing its RxJava 1
 * replies on as RxJava 3 Observables.
 */
class UserServiceImpl : UserService {

    /**
     * The passport identifies the session and the uid the account; the ids go as the subject list.
     * Fails with IllegalStateException when no account backend is installed.
     */
    override fun addInterestedSortId(uid: Long, passport: String?, sortIds: List<String>): Observable<UserResponseRes> {
        return Observable.create { emitter ->
            val accountApi = ApiClient.getInstance().accountApi
            if (accountApi == null) {
                emitter.tryOnError(IllegalStateException("no account backend installed"))
                return@create
            }
            val subscription = accountApi.updateUserSubjects(passport, uid.toString(), sortIds)
                    .subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
            emitter.setCancellable { subscription.unsubscribe() }
        }
    }
}
