package app.user

import com.lorlanex.android.account.response.UserResponseRes
import io.reactivex.rxjava3.core.Observable

/**
 * Account-side user calls the app makes in the background.
 */
interface UserService {

    /**
     * Stores the chosen exam category ids on the user's account.
     */
    fun addInterestedSortId(uid: Long, passport: String?, sortIds: List<String>): Observable<UserResponseRes>
}
