package app.html.util

import android.view.View
import app.push.Logger

/**
 * Notes a tapped view (by its id name) in the app's log, for the click statistics of the login screens.
 */
object ViewClickTracker {

    fun onViewClick(view: View) {
        val name = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
        Logger.log("click", name)
    }
}
