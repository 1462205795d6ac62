package app.message.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.SearchSystemMsgResponse

/**
 * One row of the system messages (pushed notices, certification and article review results).
 */
class SystemMsgModel(var info: SearchSystemMsgResponse.SystemMsgInfo?) : ListItem {
    override fun type(): Int = R.layout.item_common_msg
}
