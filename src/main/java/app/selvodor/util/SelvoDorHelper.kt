/*
 * Stateless helpers for the message list. They map type codes to labels, open author, article and
 * question pages either through router paths or through activity launchers, and format a message
 * time relative to now.
 */
package app.selvodor.util

import android.content.Context
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity
import com.lorlanex.android.apps.ui.resource.question.QuestionAnswerDetailActivity
import com.sankuai.waimai.router.common.DefaultUriRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object SelvoDorHelper {

    /**
     * Codes 1 to 7 map to labels; null or any other code gives null.
     */
    fun typeLabel(type: Int?): String? = when (type) {
        1 -> "文章"
        2 -> "视频"
        3 -> "资料"
        4 -> "招聘"
        5 -> "问题"
        6 -> "答案"
        7 -> "评论"
        else -> null
    }

    fun openAuthorDetail(context: Context, uid: Long) {
        // Routed by path string, with the uid carried under the "objUid" extra.
        DefaultUriRequest(context, "/AuthorDetailsActivity")
            .putExtra("objUid", uid)
            .start()
    }

    fun openArticleDetail(context: Context, articleId: Int, articleType: Int, fromPage: String?) {
        DefaultUriRequest(context, "/ArticleDetailActivity")
            .putExtra("articleId", articleId)
            .putExtra("articleType", articleType)
            .putExtra("fromPage", fromPage)
            .start()
    }

    // objType 1 and 2 open the article page, 5 and 6 the question/answer page
    fun openDetail(
        context: Context,
        objType: Int?,
        id: Long?,
        subType: Int?,
        answerId: Long?,
        fromPage: String,
        source: Int = 0
    ) {
        // A null or unlisted objType opens nothing; a missing id becomes 0 and a missing answerId
        // becomes -1.
        when (objType) {
            1 -> ArticleDetailActivity.launch(context, id ?: 0L, 1, fromPage, answerId ?: -1)
            2 -> ArticleDetailActivity.launch(context, id ?: 0L, 2, fromPage, answerId ?: -1)
            // Types 5 and 6 open the same page, with 2 passed as the final argument.
            5, 6 -> QuestionAnswerDetailActivity.start(context, id ?: 0L, fromPage, answerId ?: -1, 2)
        }
    }

    fun formatTime(timeMillis: Long): String? {
        val now = System.currentTimeMillis()
        // Integer division truncates, so a message 59 seconds old gives 0 minutes.
        val minutes = (now - timeMillis) / 1000 / 60
        val nowCalendar = Calendar.getInstance()
        val msgCalendar = Calendar.getInstance().apply { timeInMillis = timeMillis }
        return when {
            // Same calendar day: "刚刚" when under a minute has passed, otherwise HH:mm, for example
            // 09:05.
            msgCalendar[Calendar.YEAR] == nowCalendar[Calendar.YEAR]
                && msgCalendar[Calendar.MONTH] == nowCalendar[Calendar.MONTH]
                && msgCalendar[Calendar.DAY_OF_MONTH] == nowCalendar[Calendar.DAY_OF_MONTH] -> {
                if (minutes == 0L) "刚刚" else SimpleDateFormat("HH:mm").format(Date(timeMillis))
            }
            // Matches a day of month exactly one less than today's, within the same year and
            // month.
            msgCalendar[Calendar.YEAR] == nowCalendar[Calendar.YEAR]
                && msgCalendar[Calendar.MONTH] == nowCalendar[Calendar.MONTH]
                && msgCalendar[Calendar.DAY_OF_MONTH] == nowCalendar[Calendar.DAY_OF_MONTH] - 1 -> "昨天"
            else -> {
                nowCalendar.timeInMillis = now
                msgCalendar.timeInMillis = timeMillis
                // Anything older is shown as a date such as 2023/04/07, using the default time
                // zone.
                SimpleDateFormat("yyyy/MM/dd").format(Date(timeMillis))
            }
        }
    }
}
