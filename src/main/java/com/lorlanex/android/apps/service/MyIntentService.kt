/*
 * Runs one-off background jobs queued through JobIntentService and chooses the job by the intent's
 * action string: uploading the user's saved interest categories, syncing intention categories from
 * the server, opening the login page, or deleting cached read articles. Callers use the
 * companion's start methods, which tag an intent with one of four private action constants and
 * enqueue it. onHandleWork then calls the matching private method. Network results are written to
 * PreferenceStore and announced on the EventBus. Syncing and saving form a fallback pair: when the
 * server returns no categories, the locally stored ids are uploaded instead.
 */
package com.lorlanex.android.apps.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.analytics.IntentCategoryUtils
import app.analytics.PreferenceStore
import app.event.bus.EventMessage
import app.event.bus.UiEvent
import app.route.ServiceLocator
import app.user.UserService
import app.user.UserServiceImpl
import account.UserSession
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.response.InterestCategoryResponse
import com.lorlanex.android.apps.db.MyRoomDatabase
import com.lorlanex.android.apps.ui.interestexam.entity.IntentCategory
import app.push.Logger
import de.greenrobot.event.EventBus
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class MyIntentService : JobIntentService() {

    private fun autoLogin() {
        // Passes the application context because a service has no activity to start the login page
        // from.
        ServiceLocator.getAccountService().openLoginPage(applicationContext)
    }


    /**
     * Deletes cached read articles through the DAO, then records the next deletion time.
     */
    private fun deleteReadArticleByTime() {
        val db = MyRoomDatabase.getDatabase(applicationContext)
        // relies on the DAO's default cutoff time
        db.getCacheDao().deleteArticleByTime()
        // Runs only after the delete returns, so if the delete throws, the next deletion time is
        // not moved forward.
        PreferenceStore.setNextDeleteTime(applicationContext)
    }

    /**
     * Fetches the user's intention categories. A successful, non-empty reply replaces the local
     * copy; any other reply pushes the local copy up instead.
     */
    private fun syncIntentionCategories() {
        ApiFactory.getInstance()
                .adminApi.getUserIntentCategoryList(1)
                .subscribe(object : Observer<InterestCategoryResponse> {

                    override fun onNext(response: InterestCategoryResponse) {
                        // An unsuccessful reply, a null list and an empty list all fall through to
                        // the else branch.
                        if (response!!.isSuccessful() && response.data != null && response.data.size > 0) {
                            val tempList = HashSet<IntentCategory>(response.data.size)
                            for (item in response.data) {
                                // Copies id, name and alias from each server item into the local
                                // entity type.
                                val intentCategory = IntentCategory(item.id, item.name)
                                intentCategory.alias = item.alias
                                tempList.add(intentCategory)
                            }
                            Logger.debug(this, "MyIntentService setIntentExamIds: " + tempList)
                            // The flag and the category set are stored before the event is posted,
                            // so subscribers that react to the event read the new values.
                            PreferenceStore.setUserHasConfirmedIntent(applicationContext, true)
                            PreferenceStore.setIntentCategories(applicationContext, tempList)
                            EventBus.getDefault().post(EventMessage(UiEvent.ON_CHANGE_SECOND_CATEGORY_ID))
                        } else {
                            // The server holds no usable categories, so the locally chosen ids are
                            // sent up in their place.
                            saveUserIntentionCategories()
                        }

                    }

                    override fun onError(e: Throwable) {
                        // A failed request is only logged; it does not trigger the save fallback.
                        Logger.error(this, "sync get user intention error!", e)
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }

    private fun saveUserIntentionCategories() {
        // Returns early when there are no local ids, so no save request is sent with an empty
        // list.
        val sortIds = IntentCategoryUtils.getCategoryIds(applicationContext)
        if (sortIds.isNullOrEmpty()) return
        ApiFactory.getInstance()
                .adminApi.saveUserIntentCategoryList(1, sortIds)
                .subscribe(SaveIntentionObserver())
    }

    private fun uploadInterestExam() {
        // Does nothing when no categories are stored. Otherwise the ids are converted to strings
        // and sent with the current session user's id and passport.
        val intentCategories = PreferenceStore.getIntentCategories(applicationContext) ?: return
        val ids: MutableList<String> = ArrayList()
        for (category in intentCategories) {
            ids.add(category.id.toString())
        }
        val userService: UserService = UserServiceImpl()
        userService.addInterestedSortId(UserSession.getInstance().user.id,
                UserSession.getInstance().user.passport, ids)
                .subscribe(SaveUserInfoObserver())
    }

    public override fun onHandleWork(intent: Intent) {
        val action = intent.action
        // An intent with a null or unrecognised action is ignored without any error.
        if (action != null) {
            when (action) {
                ACTION_UPLOAD_INTEREST_EXAM -> uploadInterestExam()
                ACTION_SYNC_INTENTION_CATEGORY -> syncIntentionCategories()
                ACTION_AUTO_LOGIN -> autoLogin()
                ACTION_DELETE_READ_ARTICLE_BY_TIME -> deleteReadArticleByTime()
            }
        }
    }

    /**
     * The action strings only need to be distinct from each other; onHandleWork compares them for
     * exact equality.
     */
    companion object {
        private const val ACTION_AUTO_LOGIN = "com.lorlanex.android.apps.service.action.AUTO_LOGIN"
        private const val ACTION_UPLOAD_INTEREST_EXAM = "hqwx.service.action.UPLOAD_INTEREST_EXAM"

        private const val ACTION_DELETE_READ_ARTICLE_BY_TIME = "hqwx.service.action.ACTION_DELETE_READ_ARTICLE_BY_TIME"

        // 同步意向班级
        private const val ACTION_SYNC_INTENTION_CATEGORY = "hqwx.service.action.SYNC_INTENTION_CATEGORY"

        @JvmStatic
        fun startUploadInterestExam(context: Context) {
            val service = Intent(context, MyIntentService::class.java)
            service.action = ACTION_UPLOAD_INTEREST_EXAM
            startService(context, service)
        }

        @JvmStatic
        fun startAutoLogin(context: Context) {
            val service = Intent(context, MyIntentService::class.java)
            service.action = ACTION_AUTO_LOGIN
            startService(context, service)
        }

        @JvmStatic
        fun startDeleteReadArticles(context: Context) {
            val service = Intent(context, MyIntentService::class.java)
            service.action = ACTION_DELETE_READ_ARTICLE_BY_TIME
            startService(context, service)
        }


        @JvmStatic
        fun startSyncIntention(context: Context) {
            val service = Intent(context, MyIntentService::class.java)
            service.action = ACTION_SYNC_INTENTION_CATEGORY
            startService(context, service)
        }

        private fun startService(context: Context, intent: Intent) {
            // All four starters enqueue under job id 302, so every action goes through the same
            // JobIntentService job id for this class.
            enqueueWork(context, MyIntentService::class.java, 302, intent)
        }
    }
}
