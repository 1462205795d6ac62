/*
 * Reads the signed-in user's fields from UserSession and profile extras from UserOtherInfoStore,
 * and gates actions behind login. A user counts as logged in when the session passport is
 * non-empty.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import account.AccountPrefs
import account.OneKeyLoginHelper
import account.UserSession
import app.common.AppMessage
import app.route.RouteNavigator
import app.route.ServiceLocator
import com.lorlanex.android.apps.ui.author.model.UserOtherInfoStore

/**
 * 获取当前用户信息常用辅助方法封装
 *
 */
object UserInfoHelper {

    fun getUserId(): Long {
        return UserSession.getInstance().user.id
    }

    fun hasPassport(): Boolean {
        val passport = UserSession.getInstance().user.passport
        return !passport.isNullOrEmpty()
    }

    fun getNickName(): String {
        return UserSession.getInstance().user.nickName
    }

    fun getAvatarUrl(): String? {
        return UserSession.getInstance().user.face
    }

    fun getIntro(): String {
        // Falls back to an empty string, as getVipStatus falls back to 0, while UserOtherInfoStore
        // holds no info.
        return UserOtherInfoStore.userOtherInfo?.intro ?: ""
    }

    /**
     * 获取VIP状态
     */
    fun getVipStatus(): Int {
        return UserOtherInfoStore.userOtherInfo?.vipStatus ?: 0
    }

    /**
     * Empty when the user has no passport or no categories are saved.
     */
    fun getIntentCategoryIds(context: Context): MutableList<Int> {
        val list = mutableListOf<Int>()
        // Saved categories are read only when a passport exists; null entries and null ids are
        // skipped.
        if (hasPassport()) {
            PreferenceStore.getIntentCategories(context)?.let { categories ->
                if (categories.isNotEmpty()) {
                    for (category in categories) {
                        category?.id?.let { list.add(it) }
                    }
                }
            }
        }
        return list
    }

    /**
     * 退出登录
     */
    fun logout(context: Context) {
        ServiceLocator.getAccountService().logout(context)
        val msg = AppMessage("account_logout_success", null)
        // Posted after the account service call, on the default EventBus, through the
        // app.analytics wrapper.
        EventBus.post(msg)
    }

    fun checkLoginOrLogin(activity: Activity): Boolean {
        return if (!hasPassport()) {
            // Without a passport, AccountPrefs picks the route: one-key login if it reports not
            // logged in, otherwise phone login. Either way the caller gets false and must act
            // again after login.
            if (!AccountPrefs.isLoggedIn(activity)) {
                OneKeyLoginHelper(activity).startOneKeyLogin()
            } else {
                RouteNavigator.openPhoneLogin(activity)
            }
            false
        } else {
            true
        }
    }
}
