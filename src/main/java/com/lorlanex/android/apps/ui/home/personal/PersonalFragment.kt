package com.lorlanex.android.apps.ui.home.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.lorlanex.android.account.entity.User
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.SearchAllUnreadResponse
import com.lorlanex.android.apps.feedback.FeedBackActivity
import com.lorlanex.android.apps.ui.about.AboutUsActivity
import com.lorlanex.android.apps.ui.attention.AttentionActivity
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.author.model.UserOtherInfoStore
import com.lorlanex.android.apps.ui.base.AppBaseFragment
import com.lorlanex.android.apps.ui.creation.MyCreationActivity
import com.lorlanex.android.apps.ui.fans.FansActivity
import com.lorlanex.android.apps.ui.interestexam.InterestExamSelectActivity
import com.lorlanex.android.apps.ui.message.MsgCenterActivity
import com.lorlanex.android.apps.ui.material.MaterialDownloadManagerListActivity
import com.lorlanex.android.apps.ui.myfavorite.MyFavoriteActivity
import com.lorlanex.android.apps.ui.setting.SettingActivity
import account.UserSession
import app.analytics.UserInfoHelper
import app.route.RouteNavigator
import app.message.model.UnreadCountManager
import app.ui.binding.PersonalBinding
import app.vip.status.VipStatusHelper

/**
 * The 我的 tab of the home screen: the user's header (avatar, nickname, certification) and the
 * entries to the user's own screens. Entries about the user's own content ask for login first.
 */
class PersonalFragment : AppBaseFragment() {

    private lateinit var binding: PersonalBinding

    companion object {
        @JvmStatic
        fun newInstance(): PersonalFragment {
            return PersonalFragment()
        }
    }

    override val pageTitle: String?
        get() = "我的"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersonalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // The bell's badge follows the unread counts the message center also lowers as it reads.
        UnreadCountManager.unreadLiveData.observe(viewLifecycleOwner, object : Observer<SearchAllUnreadResponse.Data?> {
            override fun onChanged(data: SearchAllUnreadResponse.Data?) {
                showUnreadCount(data?.total ?: 0)
            }
        })
        // Login, logout and profile edits all go through UserSession, so the header follows them.
        UserSession.getInstance().userLiveData.observe(viewLifecycleOwner, object : Observer<User> {
            override fun onChanged(user: User) {
                showUser(user)
            }
        })
        UserOtherInfoStore.userMutableLiveData?.observe(viewLifecycleOwner, object : Observer<AuthorInfo?> {
            override fun onChanged(authorInfo: AuthorInfo?) {
                VipStatusHelper.showVipStatus(binding.ivVipStatus, UserInfoHelper.getVipStatus())
            }
        })
    }

    private fun showUser(user: User) {
        if (UserInfoHelper.hasPassport()) {
            binding.tvUsername.text = user.nickName
            UnreadCountManager.loadUnreadCount()
        } else {
            binding.tvUsername.text = "点击登录"
        }
        showUnreadCount(UnreadCountManager.unreadLiveData.value?.total ?: 0)
        Glide.with(this)
            .load(user.face)
            .placeholder(R.mipmap.default_ic_avatar)
            .error(R.mipmap.default_ic_avatar)
            .into(binding.ivAvatar)
        VipStatusHelper.showVipStatus(binding.ivVipStatus, UserInfoHelper.getVipStatus())
    }

    private fun showUnreadCount(count: Int) {
        val shown = if (UserInfoHelper.hasPassport()) count else 0
        binding.tvUnreadCount.visibility = if (shown > 0) View.VISIBLE else View.GONE
        binding.tvUnreadCount.text = if (shown > 99) "99+" else shown.toString()
    }

    /**
     * Returns true when logged in; otherwise starts login and returns false.
     */
    private fun checkLogin(): Boolean {
        val activity = activity ?: return false
        return UserInfoHelper.checkLoginOrLogin(activity)
    }

    private fun bindClickListeners() {
        val loginListener = View.OnClickListener {
            if (checkLogin()) {
                AuthorDetailsActivity.start(requireActivity(), UserInfoHelper.getUserId())
            }
        }
        // The avatar opens the user's profile; its route checks the login.
        binding.ivAvatar.setOnClickListener { RouteNavigator.openUserInfo(requireContext()) }
        binding.tvUsername.setOnClickListener(loginListener)
        binding.tvMyHomePage.setOnClickListener(loginListener)

        binding.ivNotify.setOnClickListener {
            if (checkLogin()) {
                MsgCenterActivity.start(requireActivity())
            }
        }
        binding.tvFans.setOnClickListener {
            if (checkLogin()) {
                FansActivity.start(requireActivity(), UserInfoHelper.getUserId())
            }
        }
        binding.tvAttention.setOnClickListener {
            if (checkLogin()) {
                AttentionActivity.start(requireActivity(), UserInfoHelper.getUserId())
            }
        }
        binding.tvFavorite.setOnClickListener {
            if (checkLogin()) {
                MyFavoriteActivity.start(requireActivity())
            }
        }
        binding.tvDownload.setOnClickListener {
            MaterialDownloadManagerListActivity.start(requireActivity())
        }
        binding.tvMyCreation.setOnClickListener {
            MyCreationActivity.start(requireActivity())
        }
        binding.tvPreference.setOnClickListener {
            // Not from the start flow, so the selection screen returns instead of opening Home.
            InterestExamSelectActivity.start(requireActivity(), false)
        }
        binding.tvFeedback.setOnClickListener {
            FeedBackActivity.start(requireActivity())
        }
        binding.tvAboutUs.setOnClickListener {
            AboutUsActivity.start(requireActivity())
        }
        binding.tvSetting.setOnClickListener {
            SettingActivity.start(requireActivity())
        }
    }
}
