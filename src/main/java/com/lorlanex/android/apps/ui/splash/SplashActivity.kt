/*
 * Runs the launch screen: it waits for privacy-policy acceptance, asks for storage permissions,
 * then after a one-second delay sends the user to the home screen, the interest-selection screen
 * or a one-key login flow. Control runs from onCreate through showPrivacyDialog or
 * checkPermissions to startNextStep, which posts HOME_MESSAGE or USER_GUIDE_MESSAGE to the
 * handler; handleMessage then calls handleIfLoggedIn or handleFirstOpen. When no second-level
 * categories are stored, the interest-category presenter loads them, and its callbacks
 * showCategories and showError route the user and finish. Login results arrive as EventBus
 * AppMessages, and the toDelayGo flag lets onResume route the user when one-key login returns
 * without a login event.
 */
package com.lorlanex.android.apps.ui.splash

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.annotation.CheckResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.AppBaseActivity
import com.lorlanex.android.apps.MyApp
import com.lorlanex.android.apps.api.response.RelationAppResponse
import com.lorlanex.android.apps.service.MyIntentService
import com.lorlanex.android.apps.ui.home.HomeActivity
import com.lorlanex.android.apps.ui.home.widget.RelationAppDialog
import com.lorlanex.android.apps.ui.interestexam.InterestExamSelectActivity
import com.lorlanex.android.apps.ui.interestexam.entity.IntentCategory
import com.lorlanex.android.apps.ui.interestexam.entity.InterestCategory
import account.OneKeyLoginHelper
import account.UserSession
import app.ui.binding.ActivitySplashBinding
import app.registration.RegistrationInfo
import app.interest.category.InterestCategoryContract
import app.interest.category.InterestCategoryPresenterImpl
import app.interest.category.PrivacyDialog
import app.relation.mvp.RelationAppContract
import app.analytics.ChannelHelper
import app.analytics.EventTracker
import app.analytics.IntentCategoryUtils
import app.analytics.PreferenceStore
import app.analytics.UserInfoHelper
import app.common.AppMessage
import app.analytics2.SensorsTracker
import app.html.util.showPlainMessage
import com.lorlanex.android.platform.utils.StatusBarUtil
import app.push.Logger
import java.util.LinkedHashSet

class SplashActivity : AppBaseActivity(), InterestCategoryContract.View, RelationAppContract.RelationAppView {

    companion object {

        // 请求权限码
        const val REQUEST_CODE = 1

        /**
         * Shares the value 1 with REQUEST_CODE without clashing, because this is a handler message
         * code and REQUEST_CODE is a permission request code.
         */
        const val HOME_MESSAGE = 1
        const val USER_GUIDE_MESSAGE = 2

        // 需要向用户申请的权限
        val PERMISSIONS: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private lateinit var binding: ActivitySplashBinding

    private lateinit var mPresenter: InterestCategoryContract.Presenter
    var relationPresenter: RelationAppContract.RelationAppPresenterContract? = null
    private var handler: AppBaseActivity.ActivityHandler? = null
    /**
     * Set only while one-key login is in progress; onResume routes and finishes when it is still
     * true, and a login event or startNextStep clears it.
     */
    internal var toDelayGo: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)

        mPresenter = InterestCategoryPresenterImpl()
        mPresenter.onAttach(this)

        // Must exist before checkPermissions runs, since startNextStep can post to it at once and
        // sendDelayedMessage dereferences it with !!.
        handler = AppBaseActivity.ActivityHandler(this)

        //如果没有确认过隐私协议
        if (!PreferenceStore.isAcceptPolicy(this)) {
            showPrivacyDialog()
        } else {
            checkPermissions()
        }
        // Sticky registration also delivers AppMessages that were posted before this activity
        // existed, so an earlier login result still reaches onEventMainThread.
        de.greenrobot.event.EventBus.getDefault().registerSticky(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
        // Clears every sticky event on the default bus, not only the ones this activity received.
        de.greenrobot.event.EventBus.getDefault().removeAllStickyEvents()
        de.greenrobot.event.EventBus.getDefault().unregister(this)
        relationPresenter?.onDetach()
    }

    fun onEventMainThread(appMessage: AppMessage) {
        when (appMessage.key) {
            "account_auto_login_success", "account_login_success" -> {
                // Cleared first so that onResume does not route a second time after this event has
                // already routed the user.
                toDelayGo = false
                // Either starts HomeActivity and finishes here, or starts a category load whose
                // callback finishes the activity later.
                if (handleIfLoggedIn()) {
                    finish()
                }
                Logger.i("login", "Splash logo: " + appMessage.getData<Any>())
                val data = appMessage.getData<Any>()
                // Runs only when the event data is the string "loginReg": it builds a
                // RegistrationInfo stamped with the current time and the extra URL, stores it on
                // MyApp.registration and reports it to EventTracker.
                if (data is String && data == "loginReg") {
                    showRelationDialog()
                    val url = appMessage.getExtra<Any>() as String
                    val newRegistration = RegistrationInfo()
                    newRegistration.registerTime = System.currentTimeMillis()
                    newRegistration.lastTime = UserSession.getInstance().user.id
                    newRegistration.attrs = RegistrationInfo.RegistrationDetail()
                    newRegistration.attrs.url = url
                    newRegistration.attrs.timestamp = newRegistration.registerTime
                    newRegistration.attrs.channel = IntentCategoryUtils.getCategoryNames(this)
                    MyApp.registration = newRegistration
                    Logger.i("login", "SplashActivity onRegisterNewUser: $url / ${MyApp.registration?.attrs?.channel}")
                    EventTracker.trackUserRegistration(this, MyApp.registration)
                }
            }
        }
    }

    /**
     * Decides only from the stored second-level categories. It returns true once HomeActivity has
     * started and the caller must finish; it returns false while loadCategories is in flight, and
     * showCategories or showError will then finish.
     */
    private fun handleIfLoggedIn(): Boolean {
        val categories = PreferenceStore.getSecondCategories(this)
        if (categories != null && !categories.isEmpty()) {
            HomeActivity.start(this)
            return true
        }
        mPresenter.loadCategories()
        return false
    }

    /**
     * 显示隐私政策对话框用户是否同意
     */
    private fun showPrivacyDialog() {
        val dialog = PrivacyDialog(this)
        // Accepting saves the flag and resumes the same path as an already accepted policy.
        dialog.setPositiveListener(View.OnClickListener {
            // 保存状态
            PreferenceStore.setAcceptPolicy(it.context, true)
            (this.application as MyApp).onPolicyAccepted()
            // 继续权限收集
            checkPermissions()
        })
        // Declining only shows a message; checkPermissions is not reached, so the flow stays on
        // this screen.
        dialog.setNegativeListener(View.OnClickListener {
            showPlainMessage(it.context, "需同意后继续使用")
        })
        dialog.show()
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The user came back from one-key login with no login event, so the user is routed by
        // stored categories: a non-empty set opens home, and none opens interest selection.
        if (toDelayGo) {
            val categories = PreferenceStore.getSecondCategories(this)
            if (categories?.isNotEmpty() == true) {
                HomeActivity.start(this)
            } else {
                InterestExamSelectActivity.start(this, true)
            }
            finish()
        }
    }

    /**
     * 权限申请结果回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Grant results are ignored, so denied storage permissions do not block startup.
        if (requestCode == REQUEST_CODE) {
            startNextStep()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun handleMessage(activity: Activity, msg: Message) {
        super.handleMessage(activity, msg)
        if (msg.what == USER_GUIDE_MESSAGE) {
            if (handleFirstOpen()) {
                finish()
            }
        } else if (msg.what == HOME_MESSAGE) {
            if (handleIfLoggedIn()) {
                finish()
            }
        }
    }

    private fun startNextStep() {

        this.toDelayGo = false
        SensorsTracker.trackChannel(ChannelHelper.getChannel(this))

        // Example: with a passport and stored categories, intention sync starts and HOME_MESSAGE
        // fires after 1000 ms. With a passport and no categories, the presenter loads them. With
        // no passport, USER_GUIDE_MESSAGE fires.
        if (UserInfoHelper.hasPassport()) {
            val intents = PreferenceStore.getSecondCategories(this)
            if (intents != null && !intents.isEmpty()) {
                MyIntentService.startSyncIntention(applicationContext)
                sendDelayedMessage(HOME_MESSAGE, 1000)
            } else {
                mPresenter.loadCategories()
            }
        } else {
            sendDelayedMessage(USER_GUIDE_MESSAGE, 1000)
        }
    }

    private fun handleFirstOpen(): Boolean {
        // When checkAndMarkFirstTime returns false, one-key login starts and the activity stays
        // open, returning false. Otherwise it routes at once and returns true.
        if (!PreferenceStore.checkAndMarkFirstTime(this, "TAG_FIRST_OPEN")) {
            OneKeyLoginHelper(this).startOneKeyLogin()
            toDelayGo = true
        } else {
            toDelayGo = false
            return goHomeOrInterestSelect()
        }
        return false
    }

    /**
     * Always returns true, so every caller finishes after it.
     */
    private fun goHomeOrInterestSelect(): Boolean {
        val categories = PreferenceStore.getSecondCategories(this)
        if (categories != null && !categories.isEmpty()) {
            HomeActivity.start(this)
        } else {
            InterestExamSelectActivity.start(this, true)
        }
        return true
    }

    /**
     * 检查权限
     */
    private fun checkPermissions() {
        // Runtime permission requests apply only from Android 6.0 (API 23) onward.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val deniedPermission: Array<String>? = findDeniedPermissions()

            if (null != deniedPermission && deniedPermission.isNotEmpty()) {
                // 申请权限
                ActivityCompat.requestPermissions(this, deniedPermission, REQUEST_CODE)
            } else {
                // 不需要申请权限
                startNextStep()
            }
        } else {
            // 如果 < android 6.0, 不需要处理
            startNextStep()
        }

    }

    /**
     * 获取请求权限中需要授权的权限
     */
    @CheckResult
    private fun findDeniedPermissions(): Array<String>? {
        var denied: MutableList<String> = ArrayList()
        for (value in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(applicationContext, value) != PackageManager.PERMISSION_GRANTED) {
                denied.add(value)
            }
        }
        // Returns null instead of an empty array; checkPermissions treats both as nothing to
        // request.
        return if (denied.isEmpty()) null else denied.toTypedArray()
    }

    private fun sendDelayedMessage(msg: Int, delay: Long) {
        // Removing first keeps at most one pending message per code. Calling twice 500 ms apart
        // fires once, 1000 ms after the second call.
        handler!!.removeMessages(msg)
        handler!!.sendEmptyMessageDelayed(msg, delay)
    }

    //兵种选择结果回调
    override fun showCategories(categories: List<InterestCategory>?) {
        if (categories != null && !categories.isEmpty()) {
            Logger.i(this, "onGetUserIntentionSuccess: $categories")
            // LinkedHashSet keeps the server order and drops entries that are equal under
            // IntentCategory equality.
            val intents = LinkedHashSet<IntentCategory>()
            for (category in categories) {
                val intentCategory = IntentCategory(category.id, category.name)
                    .apply {
                        this.alias = category.alias
                    }
                intents.add(intentCategory)
            }

            PreferenceStore.setUserHasConfirmedIntent(this, true)
            PreferenceStore.setIntentCategories(this, intents)
        }
        // Runs even for a null or empty list; with nothing stored, that sends the user to interest
        // selection.
        if (goHomeOrInterestSelect()) {
            finish()
        }
    }

    /**
     * A failed load routes the same way, so the user is not left on the splash screen.
     */
    override fun showError(e: Throwable?) {
        Logger.e(this, e)
        if (goHomeOrInterestSelect()) {
            finish()
        }
    }

    private fun showRelationDialog() {
        // Passes a null list, unlike onGetRelationApp, which passes the loaded apps.
        RelationAppDialog(this, null).showAtBottom()
    }

    override fun onGetRelationApp(appList: List<RelationAppResponse.RelationApp>) {
        // An empty list shows no dialog.
        if (appList.isNotEmpty()) {
            RelationAppDialog(this, appList).showAtBottom()
        }
    }
}
