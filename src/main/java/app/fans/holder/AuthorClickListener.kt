/*
 * Opens the author details screen for a list row's user when the row is tapped.
 */
package app.fans.holder

import android.view.View
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel

class AuthorClickListener(private val model: FollowUserModel?) : View.OnClickListener {
    override fun onClick(view: View) {
        // If the model, its data or its uid is null, the screen is started with uid 0L.
        AuthorDetailsActivity.start(view.context, model?.data?.uid ?: 0L)
    }
}
