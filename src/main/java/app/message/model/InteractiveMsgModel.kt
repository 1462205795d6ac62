package app.message.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.SearchInteractiveMsgResponse

/**
 * One row of the interactive messages (follows, comments, likes and collects of the user's content).
 */
class InteractiveMsgModel(var info: SearchInteractiveMsgResponse.InteractiveMsgInfo?) : ListItem {
    override fun type(): Int = R.layout.item_common_msg
}
