/*
 * Action strings for service intents: three share one prefix for article removal, category sync
 * and exam upload, and the auto-login action uses a different prefix.
 */
package app.service.action

object ServiceActions {
    const val DELETE_READ_ARTICLE_ACTION =
        "hqwx.service.action.ACTION_DELETE_READ_ARTICLE_BY_TIME"
    const val SYNC_INTENTION_CATEGORY_ACTION =
        "hqwx.service.action.SYNC_INTENTION_CATEGORY"
    const val UPLOAD_INTEREST_EXAM_ACTION =
        "hqwx.service.action.UPLOAD_INTEREST_EXAM"

    // 自动登录
    const val AUTO_LOGIN_ACTION = "com.lorlanex.android.apps.service.action.AUTO_LOGIN"
}
