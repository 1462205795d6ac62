/*
 * Shows the settings screen. The account section and the logout and cancellation actions are shown
 * only while UserInfoHelper reports a passport, and two switches read and write mobile-network
 * preferences in PreferenceStore. onCreate observes the user session and author-info LiveData,
 * wires click handlers that open other screens or log out, and registers with EventBus.
 * onEventMainThread refetches user info after a login message arrives, and onDestroy unregisters
 * from EventBus. The nested listener objects keep no state, so each is one shared instance.
 */
package com.lorlanex.android.apps.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import com.lorlanex.android.account.entity.User
import com.lorlanex.android.account.ui.activity.AccountCancellationActivity
import com.lorlanex.android.account.ui.changenick.ChangeUserNickNameOrEmailActivity
import com.lorlanex.android.account.ui.userinfo.AccountSecurityActivity
import com.lorlanex.android.apps.ui.author.PersonalProfileActivity
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.author.model.UserOtherInfoStore
import com.lorlanex.android.apps.ui.home.HomeActivity
import account.AccountPrefs
import account.UserSession
import app.analytics.PreferenceStore
import app.analytics.UserInfoHelper
import app.ui.binding.ActivitySettingBinding
import author.presenter.AuthorContract
import author.presenter.AuthorDetailPresenter
import app.common.AppMessage
import de.greenrobot.event.EventBus

class SettingActivity : AccountSecurityActivity() {

    /**
     * Set in inflateContentView and read by every observer and handler below; as a lateinit
     * property, reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingBinding

    override fun inflateContentView(): View {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        return binding.root
    }

    private var presenter: AuthorDetailPresenter<AuthorContract.AuthorView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on each user change while this activity is at least started. Visibility comes from
        // UserInfoHelper.hasPassport(), not from the emitted user, and the nickname and phone
        // texts are written only in the passport branch.
        UserSession.getInstance().userLiveData.observe(this, object : Observer<User> {
            override fun onChanged(user: User) {
                if (UserInfoHelper.hasPassport()) {
                    binding.btnLogout.visibility = View.VISIBLE
                    binding.tvCancellation.visibility = View.VISIBLE
                    binding.userInfoLayout.visibility = View.VISIBLE
                    binding.userInfoIntroLayoutView.visibility = View.VISIBLE
                    binding.userInfoNickNameView.text = user.nickName
                    binding.userInfoPhoneNumView.text = user.mob
                } else {
                    binding.btnLogout.visibility = View.GONE
                    binding.tvCancellation.visibility = View.GONE
                    binding.userInfoLayout.visibility = View.GONE
                    binding.userInfoIntroLayoutView.visibility = View.GONE
                }
            }
        })
        // Because of the safe call, a null userMutableLiveData means no observer is attached, and
        // this code never sets the intro text.
        UserOtherInfoStore.userMutableLiveData?.observe(this, object : Observer<AuthorInfo?> {
            override fun onChanged(authorInfo: AuthorInfo?) {
                // The text comes from UserInfoHelper.getIntro(), not from the emitted authorInfo.
                binding.userInfoIntroView.text = UserInfoHelper.getIntro()
            }
        })

        binding.userInfoIntroLayoutView.setOnClickListener(PersonalProfileClickListener)
        // Logout calls UserInfoHelper.logout and then opens HomeActivity with tab index 0.
        binding.btnLogout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AccountPrefs.markLoggedIn(this@SettingActivity)
                UserInfoHelper.logout(view.context)
                HomeActivity.startWithTab(view.context, 0)
            }
        })

        // Each switch gets its stored value before its listener is attached, so this initial
        // isChecked assignment does not write the value back to PreferenceStore.
        binding.switchMobileNetwork.isChecked = PreferenceStore.isAllowMobileNetPlay(binding.switchMobileNetwork.context)
        binding.switchMobileNetwork.setOnCheckedChangeListener(MobileNetworkSwitchListener)

        binding.switchDownloadMobileNetwork.isChecked = PreferenceStore.isDownloadUseMobileNetwork(binding.switchDownloadMobileNetwork.context)
        binding.switchDownloadMobileNetwork.setOnCheckedChangeListener(DownloadMobileNetworkSwitchListener)

        binding.userInfoChangeNickNameLayoutView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ChangeUserNickNameOrEmailActivity.start(this@SettingActivity, true)
            }
        })

        binding.tvCancellation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AccountCancellationActivity.start(this@SettingActivity)
            }
        })

        // The activity registers here and unregisters in onDestroy. EventBus delivers AppMessage
        // events to onEventMainThread on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter?.onDetach()
    }

    /**
     * Only the account_login_success key triggers a refetch; every other key is ignored.
     */
    fun onEventMainThread(appMessage: AppMessage) {
        if ("account_login_success" == appMessage.key) {
            fetchUserInfo()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }


    /**
     * Takes its context from the clicked view, so one instance serves any screen.
     */
    object PersonalProfileClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            PersonalProfileActivity.start(v.context)
        }
    }

    /**
     * Saves the new state on every toggle made after onCreate attaches it.
     */
    object MobileNetworkSwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            PreferenceStore.setAllowMobileNetPlay(buttonView.context, isChecked)
        }
    }

    /**
     * Works like MobileNetworkSwitchListener, but stores the download-over-mobile-network setting.
     */
    object DownloadMobileNetworkSwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            PreferenceStore.setDownloadUseMobileNetwork(buttonView.context, isChecked)
        }
    }

}
