package app.message.model

import androidx.lifecycle.MutableLiveData
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.response.SearchAllUnreadResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The user's unread message counts (message/search-all-unread), shared by the personal tab's bell
 * and the message center's tabs. Reading a message lowers its count here without asking again.
 */
object UnreadCountManager {

    /** Null until the first load answers. */
    val unreadLiveData = MutableLiveData<SearchAllUnreadResponse.Data?>()

    fun loadUnreadCount() {
        ApiFactory.getInstance().adminApi.searchAllUnread()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (res.isSuccessful) {
                    unreadLiveData.value = res.data ?: SearchAllUnreadResponse.Data()
                }
            }, { })
    }

    fun decrementUserActMsgUnRead(count: Int) {
        val data = unreadLiveData.value ?: return
        val n = minOf(count, data.useractionCount)
        unreadLiveData.value = data.copy(useractionCount = data.useractionCount - n, total = data.total - n)
    }

    fun decrementSelvoDorUnRead(count: Int) {
        val data = unreadLiveData.value ?: return
        val n = minOf(count, data.focusCount)
        unreadLiveData.value = data.copy(focusCount = data.focusCount - n, total = data.total - n)
    }

    /** After 全部已读. */
    fun clearAll() {
        unreadLiveData.value = SearchAllUnreadResponse.Data()
    }
}
