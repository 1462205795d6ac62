package com.lorlanex.android.apps

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import app.account.AccountServiceImpl
import app.account.UserHolder
import app.account.UserProfile
import app.account.api.UserApiImpl
import app.analytics.ActivityLifecycleObserver
import app.analytics.HttpClientHolder
import app.analytics.PreferenceStore
import app.analytics2.SensorsTracker
import app.config.AppConfig
import app.dns.OkHttpHelper
import app.registration.RegistrationInfo
import app.route.ServiceLocator
import app.wechat.impl.WechatServiceImpl
import com.lorlanex.android.account.ui.activity.AccountCancellationActivity
import com.lorlanex.android.account.ui.activity.BindPhoneNumActivity
import com.lorlanex.android.account.ui.activity.PasswordLoginActivity
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity
import com.lorlanex.android.account.ui.userinfo.AccountSecurityActivity
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.service.NetworkSchedulerService
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity
import com.lorlanex.android.apps.ui.home.HomeActivity
import com.lorlanex.android.apps.util.imageviewer.ImageViewerActivity
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.wechatsale.WechatSaleDialogActivity
import com.sankuai.waimai.router.Router
import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import lib.live.common.app.AppHolder2
import lib.live.edu.LiveManager

/**
 * The application: restores the saved login, and starts the analytics once the user has accepted the privacy policy.
 */
class MyApp : Application() {

    companion object {
        /**
         * The registration of a user who signed up in this run, set by the screen that sees it, for tracking.
         */
        @JvmStatic
        var registration: RegistrationInfo? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Services without a context of their own (the AppInfoProvider) read preferences through it.
        AppHolder2.register(this)
        // The router has no generated route table: the annotated pages and services are registered here.
        listOf(AccountServiceImpl::class.java, WechatServiceImpl::class.java, HomeActivity::class.java,
                AuthorDetailsActivity::class.java, ImageViewerActivity::class.java, LiveActivityProxy::class.java,
                AccountSecurityActivity::class.java, AccountCancellationActivity::class.java, PhoneLoginActivity::class.java,
                PasswordLoginActivity::class.java, BindPhoneNumActivity::class.java,
                UserInfoActivity::class.java, WechatSaleDialogActivity::class.java).forEach { Router.register(it) }
        // Adapts each screen's density, and tells the live list when a consultant dialog shown after booking closes.
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
        // The host's side of the live classroom: share, pay, course center, app links and click tracking.
        LiveManager.INSTANCE.setLivePlugin(app.live.plugin.LivePlugin())
        ApiFactory.getInstance().initDBApi(this)
        // The shared client of the live API (ApiClient.createService); three tries a request.
        OkHttpHelper.initClient(3, this)
        // The account backend of the login and account screens, on that client.
        app.account.api.ApiClient.getInstance().setAccountApi(UserApiImpl())
        // The job registers the receiver that pauses and resumes downloads as the network changes.
        (getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(JobInfo.Builder(1,
                ComponentName(this, NetworkSchedulerService::class.java)).setOverrideDeadline(0).build())
        // The WeChat app id and secret are the ones the app's AppInfoProvider keeps (getImei, getOsVersion). The account
        // screens' values are the app's own: the service phone AppBasePermissionActivity calls, the tips page the
        // cancellation screen keeps, the source 8 the account screen records a WeChat binding under, and the srvName
        // BindPhoneNumActivity sends the WeChat openId under (getImei).
        val appInfo = ServiceLocator.getAppInfoProvider()
        UserHolder.setUser(UserProfile.UserProfileBuilder(this)
                .profileExtra(HttpClientHolder.instance.client)
                .weChatAppId(appInfo.getImei(this))
                .weChatAppSecret(appInfo.getOsVersion(this))
                .build().apply {
                    servicePhone = "4000000000"
                    cancellationTipsUrl = "http://m.example/statics/m/xieyi/log_off_tips.html"
                    appSource = 8
                    weChatSrvName = appInfo.getImei(this@MyApp)
                })
        if (PreferenceStore.isAcceptPolicy(this)) {
            onPolicyAccepted()
        }
    }

    /**
     * Runs once the privacy policy is accepted, at that moment and at each later start.
     */
    fun onPolicyAccepted() {
        val user = UserHolder.getUser()
        if (user != null && user.userId > 0) {
            SensorsTracker.setUserId(user.userId.toLong())
        }
        // Bugly, for the upgrade check of About's 检查更新 (Beta.checkUpgrade); its crash report stays off as AppConfig
        // says. app.server, when set, stands in for Bugly's server too.
        System.getProperty("app.server")?.let { CrashReport.setServerUrl(it + "bugly") }
        Bugly.init(this, "YOUR_BUGLY_APP_ID", AppConfig.DEBUG)
        if (!AppConfig.ENABLE_CRASH_REPORT) CrashReport.closeCrashReport()
    }
}
