package app.message.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.SearchSelvoDorResponse

/**
 * One row of the followed authors' new articles, videos and answers.
 */
class SelvoDorModel(var data: SearchSelvoDorResponse.SelvoDorInfo?) : ListItem {
    override fun type(): Int = R.layout.item_common_msg
}
