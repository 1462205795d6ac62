package app.msg.presenter

import app.mvp.paging.MvpView

/**
 * Marking messages read (message/mark-read, message/mark-all-read).
 */
interface ReadContract {

    interface ReadView : MvpView {
        fun onMarkSingleReadSuccess(msgId: Long, type: Int, position: Int)
        fun onMarkSingleReadFailure(e: Throwable?)
        fun onMarkAllReadSuccess()
        fun onMarkAllReadFailure(e: Throwable?)
    }
}
