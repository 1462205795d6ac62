/*
 * Wraps the private SharedPreferences file app_pref with typed accessors for network flags, policy
 * acceptance, reading history, PDF counters, one-time markers, intent categories and a daily
 * cleanup deadline. Writes use apply(), so reads in the same process see them at once while disk
 * writes finish in the background. Category keys append UserInfoHelper.getUserId(), so each
 * account keeps separate data. Lists are stored either as comma-joined strings or as Gson JSON.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes
import com.lorlanex.android.apps.ui.interestexam.entity.IntentCategory
import java.util.ArrayList
import java.util.Arrays

object PreferenceStore {

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
    }

    fun setAllowMobileNetPlay(context: Context, allowMobileNetPlay: Boolean) {
        getPrefs(context).edit().putBoolean("is_allow_mobile_net_play", allowMobileNetPlay).apply()
    }

    fun isAllowMobileNetPlay(context: Context): Boolean {
        return getPrefs(context).getBoolean("is_allow_mobile_net_play", false)
    }

    fun getSdCardPath(context: Context): String? {
        // Returns an empty string, not null, when no path was saved.
        return getPrefs(context).getString("sd_card_path", "")
    }

    fun setSdCardPath(context: Context, path: String?) {
        getPrefs(context).edit().putString("sd_card_path", path).apply()
    }

    /**
     * Keeps the most recent ids first and at most ten of them. Example: stored "a,b,c" with
     * articleId "b" becomes "b,a,c". When ten ids are stored and the new one is not among them,
     * the tenth is dropped before the new id is inserted at the front.
     */
    fun updateHistory(context: Context, hisKey: String?, articleId: String?): List<String?>? {
        val historyString = getPrefs(context).getString(hisKey, null)

        var historyIds: MutableList<String?>

        if (TextUtils.isEmpty(historyString)) {
            historyIds = ArrayList(1)
            historyIds.add(articleId)
        } else {
            // Arrays.asList is fixed-size, so it is copied into an ArrayList before any remove or
            // insert.
            historyIds = ArrayList<String?>(Arrays.asList<String>(*TextUtils.split(historyString, ",")))
            if (historyIds.contains(articleId))
                historyIds.remove(articleId)
            if (historyIds.size == 10) {
                historyIds.removeAt(9)
            }
            historyIds.add(0, articleId)
        }

        val historyIdString = TextUtils.join(",", historyIds)

        getPrefs(context).edit().putString(hisKey, historyIdString).apply()
        return historyIds
    }

    fun getStringList(context: Context, key: String?): List<String>? {
        val idsString = getPrefs(context).getString(key, null)
        // A missing or empty value yields an empty list; otherwise the result is a fixed-size list
        // backed by the split array.
        return if (TextUtils.isEmpty(idsString)) {
            ArrayList(0)
        } else Arrays.asList<String>(*TextUtils.split(idsString, ","))
    }

    // 关注分类pref
    fun getCurSecondCategory(context: Context): String {
        // The user id is part of the key, so each account keeps its own selection; the result is
        // an empty string when unset.
        val key = "cur_second_category${UserInfoHelper.getUserId()}"
        return getPrefs(context).getString(key, "") ?: ""
    }

    fun setCurSecondCategory(context: Context, channelId: String) {
        val key = "cur_second_category${UserInfoHelper.getUserId()}"
        getPrefs(context).edit().putString(key, channelId).apply()
    }

    fun getSecondCategories(context: Context): List<IndexSecondCategoryRes.SecondCategoryBean> {
        val key = "index_second_category${UserInfoHelper.getUserId()}"
        val gson = Gson()
        val jsonString = getPrefs(context).getString(key, "")
        return if (!TextUtils.isEmpty(jsonString)) {
            // Gson needs the TypeToken to rebuild the generic element type; without it, elements
            // would come back as maps.
            gson.fromJson(jsonString, SecondCategoryListType().type)
        } else {
            mutableListOf()
        }
    }

    fun setSecondCategories(context: Context, categories: List<IndexSecondCategoryRes.SecondCategoryBean>?) {
        // Null or empty input is ignored, so the previously saved list stays in place.
        if (categories != null && categories.isNotEmpty()) {
            val key = "index_second_category${UserInfoHelper.getUserId()}"
            val gson = Gson()
            val jsonString = gson.toJson(categories)
            getPrefs(context).edit().putString(key, jsonString).apply()
        }
    }

    fun isDownloadUseMobileNetwork(context: Context): Boolean {
        return getPrefs(context).getBoolean("download_use_mobile_network", false)
    }

    fun setDownloadUseMobileNetwork(context: Context, downloadUseMobileNetwork: Boolean) {
        getPrefs(context).edit().putBoolean("download_use_mobile_network", downloadUseMobileNetwork).apply()
    }

    fun isUseMobileNetwork(context: Context): Boolean {
        return getPrefs(context).getBoolean("key_use_mobile_network", false)
    }

    fun setUseMobileNetwork(context: Context, useMobileNetwork: Boolean) {
        getPrefs(context).edit().putBoolean("key_use_mobile_network", useMobileNetwork).apply()
    }


    fun isAcceptPolicy(context: Context): Boolean {
        return getPrefs(context).getBoolean("key_accept_policy", false)
    }

    fun setAcceptPolicy(context: Context, acceptPolicy: Boolean) {
        getPrefs(context).edit().putBoolean("key_accept_policy", acceptPolicy).apply()
    }


    fun getPdfNumber(context: Context, articleId: String): Int {
        val key = "pdf_number_$articleId"
        return getPrefs(context).getInt(key, 0)
    }

    fun setPdfNumber(context: Context, articleId: String, number: Int) {
        val key = "pdf_number_$articleId"
        getPrefs(context).edit().putInt(key, number).apply()
    }

    /**
     * Returns the earlier state: false on the first call for a key, which also marks that key, and
     * true on every later call.
     */
    fun checkAndMarkFirstTime(context: Context, key: String): Boolean {
        val alreadyShow = getPrefs(context).getBoolean(key, false)
        if (!alreadyShow) {
            getPrefs(context).edit().putBoolean(key, true).apply()
        }
        return alreadyShow
    }

    fun removeKey(context: Context, key: String?) {
        getPrefs(context).edit().remove(key).apply()
    }

    fun setUserHasConfirmedIntent(context: Context, userHasConfirmedIntent: Boolean) {
        getPrefs(context).edit().putBoolean("isUserHasConfirmIntent", userHasConfirmedIntent).apply()
    }

    fun isUserHasConfirmedIntent(context: Context): Boolean {
        return getPrefs(context).getBoolean("isUserHasConfirmIntent", false)
    }

    fun setIntentCategories(context: Context, categories: Set<IntentCategory>?) {
        // Gson writes a null set as the text null, which getIntentCategories then reads back as
        // null.
        getPrefs(context).edit().putString("key_intent_exam_ids", Gson().toJson(categories)).apply()
    }

    fun getIntentCategories(context: Context): Set<IntentCategory>? {
        val categoryString = getPrefs(context).getString("key_intent_exam_ids", "")
        // Returns null, not an empty set, when nothing was saved;
        // UserInfoHelper.getIntentCategoryIds handles this with ?.let.
        return if (!categoryString.isNullOrEmpty()) {
            Gson().fromJson(categoryString, IntentCategorySetType().type)
        } else {
            null
        }
    }

    fun setNextDeleteTime(context: Context) {
        // Sets the next cleanup to 86,400,000 ms (24 hours) from now.
        getPrefs(context).edit().putLong("nextDeleteLocalReadActicleTime", System.currentTimeMillis() + 86400000).apply()
    }

    fun shouldDeleteLocalReadArticles(context: Context): Boolean{
        val nextTime = getPrefs(context).getLong("nextDeleteLocalReadActicleTime", 0L)
        // A value of 0 means no cleanup was ever scheduled, so the first check returns true. After
        // setNextDeleteTime, the check returns false until that time passes.
        return nextTime == 0L || nextTime < System.currentTimeMillis()
    }

    /**
     * These TypeToken subclasses keep the generic type in their class signature so Gson can read
     * it at runtime.
     */
    private class IntentCategorySetType : TypeToken<Set<IntentCategory>>()

    class SecondCategoryListType : TypeToken<List<IndexSecondCategoryRes.SecondCategoryBean>>()
}
