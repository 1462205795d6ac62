/*
 * Shows one author's profile: a header with avatar, counts, intro and a follow or edit button,
 * above a two-tab pager of that author's articles and Q&A. onCreate reads the author uid, attaches
 * both presenters and asks the profile presenter for data, which comes back through showAuthorInfo
 * and fills the header. Follow clicks go to the follow presenter, whose result arrives in
 * onFollowSuccess or onFollowError and restyles both follow buttons. App bar offset changes reach
 * a ScrollStateHelper, whose callbacks switch the sticky toolbar, the status bar style and the tab
 * padding together. authorUid, authorInfoModel and the two tab counts are the state these paths
 * share.
 */
package com.lorlanex.android.apps.ui.author

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.AppBaseActivity
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.attention.AttentionActivity
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.author.model.AuthorInfoModel
import com.lorlanex.android.apps.ui.author.model.UserOtherInfoStore
import com.lorlanex.android.apps.ui.fans.FansActivity
import com.lorlanex.android.canvasbg.widget.CanvasTextView
import com.lorlanex.android.platform.utils.DisplayUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.AuthorActivityBinding
import com.lorlanex.android.apps.ui.author.ScrollStateHelper
import app.vip.status.VipStatusHelper
import user.profile.presenter.AuthorProfileContract
import user.profile.presenter.AuthorProfilePresenter
import user.profile.presenter.UserFollowContract
import user.profile.presenter.UserFollowPresenter
import com.google.android.material.tabs.TabLayoutMediator
import app.analytics.UserInfoHelper
import com.lorlanex.android.platform.image.RoundedCornerTransform
import com.lorlanex.android.platform.utils.StatusBarUtil
import app.html.util.ToastUtil
import kotlin.jvm.JvmStatic

/**
 * Reachable through the router at this path as well as through start(); either way the uid arrives
 * in the "objUid" extra.
 */
@RouterUri(path = ["/AuthorDetailsActivity"])
class AuthorDetailsActivity : AppBaseActivity(),
    AuthorProfileContract.AuthorProfileView,
    UserFollowContract.UserFollowView, View.OnClickListener {

    /**
     * Assigned first thing in onCreate; every other method reads it, so none may run before that.
     */
    private lateinit var binding: AuthorActivityBinding

    /**
     * Both presenters are created in initPresenters, attached to this activity as their view, and
     * detached in onDestroy.
     */
    private var infoPresenter: AuthorProfilePresenter? = null
    private var followPresenter: UserFollowPresenter<UserFollowContract.UserFollowView>? = null

    /**
     * True while the transparent, dark-icon status bar from applyStatusBar is in force;
     * applyStatusBar and restoreStatusBar return early unless this flag changes.
     */
    private var statusBarApplied = false

    /**
     * Compared with the logged-in user id to decide whether the page is the viewer's own profile.
     */
    private var authorUid: Long = 0
    private var authorInfoModel: AuthorInfoModel? = null

    /**
     * Read by the tab title strategy in initViewPager and changed only through updateCounts.
     */
    private var articleCount: Long = 0
    private var questionCount: Long = 0

    companion object {
        @JvmStatic
        fun start(context: Context, uid: Long) {
            val starter = Intent(context, AuthorDetailsActivity::class.java)
                .apply {
                    putExtra("objUid", uid)
                }
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the extra is missing, getLongExtra returns the logged-in user id, so the page shows
        // the viewer's own profile; 0 is used only when there is no intent at all.
        val parentSK = intent?.getLongExtra("objUid", UserInfoHelper.getUserId())?.let {
            it
        } ?: 0L
        authorUid = parentSK
        // initViews starts the profile request before the pager and click listeners are set up;
        // the header is filled whenever showAuthorInfo is called back.
        initViews()
        setupScrollListener()
        // Sets the starting status bar look directly, without touching statusBarApplied.
        StatusBarUtil.setStatusBarColor(this, 0)
        StatusBarUtil.setLightMode(this, false)
        initViewPager()
        bindClickListeners()
        // This fires whenever the store changes, including the setUserOtherInfo call at the end of
        // showAuthorInfo. The text comes from UserInfoHelper.getIntro(), not the emitted value.
        UserOtherInfoStore.userMutableLiveData?.observe(this, object : Observer<AuthorInfo?> {
            override fun onChanged(authorInfo: AuthorInfo?) {
                // The intro is refreshed this way only on the viewer's own profile.
                if (authorUid != UserInfoHelper.getUserId()) return
                binding.header.authorDesc.text = if (UserInfoHelper.getIntro().isNullOrBlank()) {
                    "你还没编辑简介，快去完善吧～"
                } else {
                    UserInfoHelper.getIntro()
                }
            }
        });
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets the presenters drop their reference to this finished activity.
        infoPresenter?.onDetach()
        followPresenter?.onDetach()
    }

    private fun initViews() {
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        binding.toolbar.setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0)
        initPresenters()
        // Passes the author's uid and the viewer's uid; the answer comes back in showAuthorInfo.
        infoPresenter?.loadAuthorInfo(authorUid, UserInfoHelper.getUserId())
    }

    private fun initPresenters() {
        infoPresenter = AuthorProfilePresenter().also { it.onAttach(this) }
        followPresenter = UserFollowPresenter<UserFollowContract.UserFollowView>().also { it.onAttach(this) }
    }

    private fun initViewPager() {
        val tabTitles = resources.getStringArray(R.array.author_details_tab)
        // A limit of 2 keeps both pages of this two-page adapter alive off screen.
        binding.viewPager.adapter = AuthorAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.offscreenPageLimit = 2

        // Tab title is the array entry plus a count suffix; for example, position 0 with
        // articleCount 12 gives "<title>·12", while a count of 0 gives the bare title. The array
        // needs at least two entries.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val tabCount = when (position) {
                    0 -> articleCount
                    1 -> questionCount
                    else -> 0L
                }
                val tabCountStr = if (tabCount > 0) "·$tabCount" else ""
                tab.setText("${tabTitles[position]}$tabCountStr")
            }
        ).attach()
        // Page 1 is selected first and page 0 200 ms later, both without animation, so the pager
        // settles on the articles tab.
        binding.viewPager.setCurrentItem(1, false)
        binding.viewPager.postDelayed({
            binding.viewPager.setCurrentItem(0, false)
        }, 200)
    }

    private fun applyTabPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding is applied only while the tab layout is visible.
        if (binding.tabLayout == null || binding.tabLayout!!.visibility != View.VISIBLE) return
        binding.tabLayout.setPadding(left, top, right, bottom)
    }

    private fun bindClickListeners() {
        binding.detailToolbar.rightButton.setOnClickListener(this)
        binding.header.follow.setOnClickListener(this)
        binding.detailToolbar.rightButton.setOnClickListener(this)
        binding.iconBack.setOnClickListener(this)
        binding.detailToolbar.backIcon.setOnClickListener(this)
        binding.header.fansCount.setOnClickListener(this)
        binding.header.fansCountDesc.setOnClickListener(this)
        binding.header.followerCount.setOnClickListener(this)
        binding.header.followerCountDesc.setOnClickListener(this)
    }

    /**
     * Acts only on a real change: the toolbar and the floating back icon are always shown one at a
     * time, and the status bar style is switched with them.
     */
    fun setToolbarVisible(visible: Boolean) {
        if (binding?.toolbar == null) return
        if (visible) {
            if (binding.toolbar.visibility == View.GONE) {
                restoreStatusBar()

                binding.toolbar.visibility = View.VISIBLE
                binding.iconBack.visibility = View.GONE
            }
        } else {
            if (binding.toolbar.visibility == View.VISIBLE) {
                applyStatusBar()

                binding.toolbar.visibility = View.GONE
                binding.iconBack.visibility = View.VISIBLE
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            binding.detailToolbar.rightButton,
            binding.header.follow -> {
                val follow = binding.header.follow
                // showAuthorInfo sets this text only on the viewer's own profile, so the label
                // decides between editing the profile and following.
                if ("编辑简介" == follow.text.toString()) {
                    PersonalProfileActivity.start(this)
                } else {
                    if (UserInfoHelper.checkLoginOrLogin(this)) {
                        // tag 为 true 表示已关注，此时执行取消关注
                        val tag = binding.detailToolbar.rightButton.tag
                        // Sends 0 (unfollow) when the button is tagged as followed, otherwise 1
                        // (follow); styleFollowButton keeps the tags of both buttons in step.
                        followPresenter?.follow(authorUid, if (tag is Boolean && tag) 0 else 1)
                    }
                }
            }

            binding.iconBack,
            binding.detailToolbar.backIcon ->
                finish()

            binding.header.fansCount,
            binding.header.fansCountDesc -> {
                // Falls back to uid 0 if the profile has not loaded yet.
                val uid = authorInfoModel?.authorDetail?.uid ?: 0
                FansActivity.start(this, uid)
            }

            binding.header.followerCount,
            binding.header.followerCountDesc -> {
                val uid = authorInfoModel?.authorDetail?.uid ?: 0
                AttentionActivity.start(this, uid)
            }
        }
        // Runs after every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun showAuthorInfo(model: AuthorInfoModel) {
        authorInfoModel = model
        // Loads the avatar with corners rounded by 38 dp, using the default avatar as placeholder
        // and on error.
        com.bumptech.glide.Glide.with(this)
            .load(model.authorDetail?.faceUrl)
            .apply(
                com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.default_ic_avatar)
                    .transform(
                        RoundedCornerTransform(
                            this,
                            DisplayUtils.dip2px(this, 38f),
                            0
                        )
                    )
            )
            .placeholder(R.mipmap.default_ic_avatar)
            .error(R.mipmap.default_ic_avatar)
            .into(binding.header.avatar)

        VipStatusHelper.showVipStatus(binding.header.vipStatus, model.authorDetail?.vipStatus)

        binding.header.authorName.text = model.authorDetail?.nickName
        binding.detailToolbar.toolbarTitle.text = model.authorDetail?.nickName
        binding.header.authorDesc.text = if (model.authorDetail?.intro.isNullOrBlank()) {
            "你还没编辑简介，快去完善吧～"
        } else {
            model.authorDetail?.intro
        }

        binding.header.fansCount.text = "${model.authorSumData?.userData?.fansCountTotal}"
        binding.header.followerCount.text = "${model.authorSumData?.userData?.followCountTotal}"
        binding.header.praiseCount.text = "${model.authorSumData?.resourceSumData?.agreeCount}"

        // On the own profile both buttons become an edit button without an icon; otherwise follow
        // states 0 to 3 restyle them, and any other value leaves them as they are.
        if (authorUid == UserInfoHelper.getUserId()) {
            binding.header.follow.text = "编辑简介"
            binding.detailToolbar.rightButton.text = "编辑简介"
            binding.header.follow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.detailToolbar.rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else if (model.authorDetail?.eachFollow == 1
            || model.authorDetail?.eachFollow == 2
            || model.authorDetail!!.eachFollow == 0
            || model.authorDetail?.eachFollow == 3
        ) {
            updateFollowButton(binding.header.follow, model.authorDetail!!.eachFollow)
            updateFollowButton(binding.detailToolbar.rightButton, model.authorDetail!!.eachFollow)
        }
        // Publishing the own detail to the store triggers the observer set up in onCreate.
        if (authorUid == UserInfoHelper.getUserId()) {
            UserOtherInfoStore.userOtherInfo = model.authorDetail
        }
    }

    /**
     * Maps 0 to follow, 1 to mutual follow, 2 to followed and 3 to follow back; only 1 and 2 are
     * styled as followed, and other values change nothing.
     */
    private fun updateFollowButton(view: CanvasTextView, status: Int) {
        when (status) {
            0 -> {
                view.text = "关注"
                styleFollowButton(view, false)
            }

            1 -> {
                view.text = "相互关注"
                styleFollowButton(view, true)
            }

            2 -> {
                view.text = "已关注"
                styleFollowButton(view, true)
            }

            3 -> {
                view.text = "回关"
                styleFollowButton(view, false)
            }
        }
    }


    private fun styleFollowButton(view: CanvasTextView, isFollowed: Boolean) {
        // The tag records the followed state that onClick reads to choose follow or unfollow.
        view.tag = isFollowed
        view.setTextColor(Color.parseColor(if (isFollowed) "#999999" else "#FFFFFF"))
        // Gray text on a light gray fill when followed, white on the theme color otherwise;
        // invalidate redraws the new fill.
        view.setContentColor(if (isFollowed) Color.parseColor("#F6F6F6") else resources.getColor(R.color.theme_app_primary_color)).invalidate()

        // The add icon appears only on the unfollowed style.
        val drawable = if (isFollowed) 0 else R.mipmap.icon_add_blue
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }

    fun getTransparentColor(): Int {
        return resources.getColor(R.color.transparent)
    }

    /**
     * Fully expanded: toolbar hidden, tabs get 10 dp top padding and none at the bottom.
     */
    fun onHeaderExpanded() {
        // 完全展开：隐藏吸顶，标准内边距
        setToolbarVisible(false)
        applyTabPadding(
            0,
            DisplayUtils.dip2px(10f),
            DisplayUtils.dip2px(35f),
            DisplayUtils.dip2px(0f)
        )
    }

    /**
     * Fully collapsed: toolbar shown, tabs lose the top padding and get 10 dp at the bottom.
     */
    fun onHeaderCollapsed() {
        // 完全收拢：展示吸顶
        setToolbarVisible(true)
        applyTabPadding(
            0, 0,
            DisplayUtils.dip2px(35f),
            DisplayUtils.dip2px(10f)
        )
    }

    fun onPlaceholder() {
    }

    fun setupScrollListener() {
        val scrollStateHelper = ScrollStateHelper()
        scrollStateHelper.setListener(object : ScrollStateHelper.Listener {
            override fun onFullyExpanded() {
                onHeaderExpanded()
            }

            // Expanding shows the toolbar and gives the tabs 10 dp top and bottom; collapsing
            // below hides it and drops the bottom padding.
            override fun onExpanding() {
                setToolbarVisible(true)
                applyTabPadding(
                    0,
                    DisplayUtils.dip2px(10f),
                    DisplayUtils.dip2px(35f),
                    DisplayUtils.dip2px(10f)
                )
            }

            override fun onCollapsing() {
                setToolbarVisible(false)
                applyTabPadding(
                    0,
                    DisplayUtils.dip2px(10f),
                    DisplayUtils.dip2px(35f),
                    DisplayUtils.dip2px(0f)
                )
            }

            override fun onPlaceholder() {
                this@AuthorDetailsActivity.onPlaceholder()
            }

            override fun onFullyCollapsed() {
                onHeaderCollapsed()
            }
        })
        // The helper is fed every app bar offset change and calls the matching listener method.
        binding.appBarLayout.addOnOffsetChangedListener(scrollStateHelper)
    }

    fun applyStatusBar() {
        if (statusBarApplied) return
        StatusBarUtil.setStatusBarColor(this, getTransparentColor())
        StatusBarUtil.setLightMode(this, false)
        statusBarApplied = true
    }

    fun restoreStatusBar() {
        if (!statusBarApplied) return
        // -0x1 is opaque white; light mode gives dark status bar icons on it.
        StatusBarUtil.setStatusBarColor(this, -0x1)
        StatusBarUtil.setLightMode(this, true)
        statusBarApplied = false
    }

    /**
     * Negative arguments keep the previous count; for example, updateCounts(5, -1) sets articles
     * to 5 and keeps the question count.
     */
    fun updateCounts(articles: Long, questions: Long) {
        if (articles >= 0) articleCount = articles
        if (questions >= 0) questionCount = questions
        if (articleCount >= 0 && questionCount >= 0) {
            // Notifying the adapter makes TabLayoutMediator rebuild the tabs, so the titles pick
            // up the new counts.
            binding.viewPager?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onFollowSuccess(authorUid: Long, status: Int) {
        ToastUtil.showSuccess(
            this,
            if (status == 1) "关注成功" else "取消关注成功"
        )
        // The new follow state comes from VipStatusHelper.convertVipStatus, given the loaded
        // eachFollow and the requested status; a null result is shown as state 0.
        updateFollowButton(
            binding.header.follow,
            VipStatusHelper.convertVipStatus(
                authorInfoModel?.authorDetail?.eachFollow, status
            ) ?: 0
        )
        updateFollowButton(
            binding.detailToolbar.rightButton,
            VipStatusHelper.convertVipStatus(
                authorInfoModel?.authorDetail?.eachFollow, status
            ) ?: 0
        )
    }

    /**
     * Any failure shows a generic toast and leaves both buttons as they were.
     */
    override fun onFollowError(throwable: Throwable) {
        ToastUtil.showPlainMessage(this, "操作失败，请稍后再试~")
    }

    /**
     * Each page gets authorUid when created; any position other than 0 or 1 throws.
     */
    inner class AuthorAdapter(val fragmentManager: FragmentManager, val lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    AuthorDetailsArticleFragment.newInstance(authorUid)
                }

                1 -> {
                    AuthorDetailsQuestionAndAnswerFragment.newInstance(authorUid)
                }

                else -> {
                    throw IllegalArgumentException("error AuthorAdapter:$position")
                }
            }
        }
    }

}
