/*
 * Hosts the home screen's ViewPager2 of tab fragments with a matching TabLayout, and reacts to
 * login and logout events delivered through EventBus. onCreate first builds a two-tab pager
 * (index, personal) and asks LiveListPresenter for the first page of live items. When showData
 * receives a non-empty list, it sets liveTabEnabled and rebuilds the pager with a live tab in the
 * middle, which moves the personal tab from position 1 to 2. personalTabIndex and the fragment
 * references are shared state: setupViewPager and the adapter write them, and tab routing and the
 * refresh methods read them. Launch intents can pick the starting tab through two extras, which
 * are handled both at creation and in onNewIntent.
 */
package com.lorlanex.android.apps.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorlanex.android.apps.MyApp
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.response.RelationAppResponse
import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean
import com.lorlanex.android.apps.service.MyIntentService
import com.lorlanex.android.apps.ui.home.index.IndexFragment
import com.lorlanex.android.apps.ui.home.personal.PersonalFragment
import com.lorlanex.android.apps.ui.home.widget.HomeTabView
import com.lorlanex.android.apps.ui.home.widget.RelationAppDialog
import com.lorlanex.android.apps.ui.live.LiveListFragment
import com.lorlanex.android.platform.AppBasePermissionActivity
import com.sankuai.waimai.router.annotation.RouterUri

import app.event.bus.EventMessage
import app.event.bus.UiEvent
import account.AccountPrefs
import account.OneKeyLoginHelper
import account.UserSession
import app.ui.binding.HomeActivityBinding
import app.analytics.EventTracker
import app.analytics.IntentCategoryUtils
import app.analytics.PreferenceStore
import app.analytics.UserInfoHelper
import app.registration.RegistrationInfo
import com.shared.common.platform.util.view.TabBarHelper
import app.mvp.paging.PageListView
import app.relation.mvp.RelationAppContract
import live.list.presenter.LiveListPresenter
import app.common.AppMessage
import app.push.Logger
import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

@RouterUri(path = ["/home"])
class HomeActivity: AppBasePermissionActivity(),PageListView<GoodsLiveDetailBean>,RelationAppContract.RelationAppView {

    /**
     * Compared in onPageSelected; nothing in this class changes it, so position 0 counts as an
     * index-tab selection.
     */
    var selectedTab : Int = 0

    /**
     * Position 1 triggers onIndexTabSelected only when the live tab exists; without it, position 1
     * is the personal tab, which is checked first.
     */
    val defaultTabIndex = 1

    /**
     * Starts at 2, but setupViewPager overwrites it before any tab routing reads it.
     */
    var personalTabIndex = 2
    /**
     * Both fragment fields are set by HomeFragmentAdapter.createFragment; liveListFragment stays
     * null until a live tab page is created, hence the ?. calls in the refresh methods.
     */
    var indexFragment: IndexFragment? = null
    var liveListFragment: LiveListFragment? = null
    /**
     * Assigned in createFragment; it is lateinit, so reading it before the personal page exists
     * throws.
     */
    private lateinit var personalFragment: PersonalFragment
    private lateinit var mPresenter : LiveListPresenter<HomeActivity>
    /**
     * Stays false until showData gets a non-empty live list; it decides the tab titles, icons,
     * page count and page-to-fragment mapping.
     */
    private var liveTabEnabled = false;

    /**
     * Never assigned in this class; onDestroy detaches it only when something else has set it.
     */
    var relationPresenter: RelationAppContract.RelationAppPresenterContract? = null

    private lateinit var binding: HomeActivityBinding

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }

        /**
         * The index is range-checked against personalTabIndex in handleIntentTab; out-of-range
         * values leave the current page unchanged.
         */
        fun startWithTab(context: Context, index: Int) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("switchTabIndex", index)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * In handleIntentTab, this extra wins over switchTabIndex when both are present.
         */
        fun startWithPersonalTab(context: Context, isPersonalTab: Boolean) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("extra_switch_person_tab", isPersonalTab)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * Starts one-key login only when there is neither a passport nor a stored login.
     */
    private fun requestPermissionsIfNeeded() {
        if (!UserInfoHelper.hasPassport() && !AccountPrefs.isLoggedIn(this)) {
            val helper = OneKeyLoginHelper(this)
            helper.startOneKeyLogin()
        }
    }

    private fun initDefaults() {}

    /**
     * The API reset runs before the live list refresh, so the refresh follows it; the refresh is
     * skipped if no live fragment has been created.
     */
    private fun refreshAfterLogin() {
        initDefaults()
        MyIntentService.startSyncIntention(applicationContext)
        ApiFactory.getInstance().resetServerApi()
        liveListFragment?.refreshData2()
    }

    /**
     * Unlike login, logout also clears the stored intent-confirmation flag.
     */
    private fun refreshAfterLogout() {
        ApiFactory.getInstance().resetServerApi()
        liveListFragment?.refreshData2()
        PreferenceStore.setUserHasConfirmedIntent(this, false)
    }

    /**
     * Called from onCreate and again from showData; each call sets a fresh adapter, registers a
     * page callback and attaches a new mediator.
     */
    private fun setupViewPager() {

        // Titles and icons are indexed by tab position, so their lengths must equal getItemCount
        // (3 with the live tab, 2 without).
        val list = if(liveTabEnabled){
            arrayListOf("首页","直播","我的")
        }else{
            arrayListOf("首页","我的")
        }

        val iconArray = if (liveTabEnabled){
            arrayListOf(R.drawable.home_selector_tab_index,R.drawable.home_selector_tab_live,R.drawable.home_selector_tab_personal)
        }else {
            arrayListOf(R.drawable.home_selector_tab_index,R.drawable.home_selector_tab_personal)
        }
        // For example, with the live tab the order is index, live, personal, giving 2; without it,
        // the order is index, personal, giving 1.
        personalTabIndex = if(liveTabEnabled) 2 else 1
        binding.viewPager.adapter = HomeFragmentAdapter(supportFragmentManager, lifecycle)
        // Swiping is disabled, so pages change only through tab clicks or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The personal check runs first: without the live tab, position 1 equals both
                // personalTabIndex and defaultTabIndex, and is treated as personal.
                if (position == personalTabIndex) {
                    onPersonalTabSelected()
                } else if (position == selectedTab || position == defaultTabIndex) {
                    onIndexTabSelected()
                }
            }
        })

        // autoRefresh=true rebuilds the tabs when the adapter's data changes, and
        // smoothScroll=false makes tab clicks jump straight to the page.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true, false,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // Each tab gets a custom view built from the title and icon at the same
                    // position.
                    val view = HomeTabView.Builder(this@HomeActivity)
                        .setText(list[position])
                        .setIconResId(iconArray[position])
                        .create()
                    tab.customView = view
                }
            }
        ).attach()
    }

    private fun showRelationAppDialog() {
        RelationAppDialog(this,null).showAtBottom()
    }

    /**
     * Uses personalTabIndex as it stands at call time. For example, without the live tab,
     * switchTabIndex 2 exceeds maxTab 1 and is ignored, and the default of -1 is also ignored.
     */
    private fun handleIntentTab(intent: Intent) {
        if (intent.getBooleanExtra("extra_switch_person_tab", false)) {
            binding.viewPager.setCurrentItem(personalTabIndex, false)
        } else {
            val switchTabIndex = intent.getIntExtra("switchTabIndex", -1)
            val maxTab = personalTabIndex
            if (switchTabIndex in 0..maxTab) {
                binding.viewPager.setCurrentItem(switchTabIndex, false)
            }
        }
    }

    /**
     * Order matters: the binding must exist before setupViewPager, and setupViewPager must run
     * before handleIntentTab so that the adapter and personalTabIndex are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = LiveListPresenter(this)
        mPresenter.onAttach(this)
        // The result comes back through showData, which may rebuild the pager with the live tab.
        mPresenter.getRefreshDataList()
        setupViewPager()
        EventBus.getDefault().register(this)
        handleIntentTab(intent)
        // Sets the TabBarHelper state for the index tab after the intent's tab switch has been
        // requested.
        onIndexTabSelected()
        if (PreferenceStore.shouldDeleteLocalReadArticles(this)) {
            MyIntentService.startDeleteReadArticles(applicationContext)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every sticky event on the default bus, not only those this activity posted.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
        mPresenter.onDetach()
        relationPresenter?.onDetach()
    }

    /**
     * Handles account messages by key. A normal login refreshes state, while auto-login only runs
     * initDefaults.
     */
    fun onEventMainThread(appMessage: AppMessage) {
        when (appMessage.key) {
            "account_login_success" -> {
                refreshAfterLogin()
                Logger.info(
                    "login",
                    "HomeActivity logo: " + appMessage.getData<Any>()
                )
                // A data value of "loginReg" marks a new registration: this shows the relation-app
                // dialog, stores a RegistrationInfo in MyApp.registration and reports it to
                // EventTracker.
                if (appMessage.getData<Any>() == "loginReg") {
                    showRelationAppDialog()
                    // The cast throws if the extra is missing or is not a String.
                    val attachStr: String = appMessage.getExtra<Any>() as String
                    val registration = RegistrationInfo()
                    registration.registerTime = System.currentTimeMillis()
                    registration.lastTime = UserSession.getInstance().user.id.toLong()
                    registration.attrs = RegistrationInfo.RegistrationDetail()
                    registration.attrs.url = attachStr
                    // The timestamp reuses registerTime, so both hold the same millisecond value.
                    registration.attrs.timestamp = registration.registerTime
                    registration.attrs.channel = IntentCategoryUtils.getCategoryNames(this)
                    MyApp.registration = registration
                    Logger.info(
                        "login",
                        "HomeActivity onRegisterNewUser: " + attachStr + " /" + " " + MyApp.registration?.attrs?.channel
                    )
                    EventTracker.trackUserRegistration(
                        this, MyApp.registration
                    )
                }
            }
            "account_logout_success", "account_change_password_success" -> refreshAfterLogout()
            "account_auto_login_success" -> initDefaults()
            else -> {
            }
        }
    }

    /**
     * An empty list shows no dialog.
     */
    override fun onGetRelationApp(appList: List<RelationAppResponse.RelationApp>) {
        if (appList.isNotEmpty()) {
            RelationAppDialog(this,appList).showAtBottom()
        }
    }

    /**
     * Re-applies the tab extras when an existing instance receives a new launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntentTab(it) }
    }

    /**
     * It is an inner class so createFragment can record the created fragments on the activity. The
     * position mapping must match the titles, icons and personalTabIndex chosen in setupViewPager.
     */
    inner class HomeFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return if(liveTabEnabled){
                when (position) {
                    0 -> {
                        val fragment = IndexFragment.newInstance("","")
                        indexFragment = fragment
                        fragment
                    }
                    1 -> {
                        val liveListFragment = LiveListFragment.newInstance()
                        this@HomeActivity.liveListFragment = liveListFragment
                        liveListFragment
                    }
                    2 -> {
                        val fragment = PersonalFragment.newInstance()
                        this@HomeActivity.personalFragment = fragment
                        fragment
                    }
                    else -> throw RuntimeException("Unknown position:$position")
                }
            }else{
                when (position) {
                    0 -> {
                        val fragment = IndexFragment.newInstance("","")
                        indexFragment = fragment
                        fragment
                    }
                    1 -> {
                        val fragment = PersonalFragment.newInstance()
                        this@HomeActivity.personalFragment = fragment
                        fragment
                    }
                    else -> throw RuntimeException("Unknown position:$position")
                }
            }
        }

        override fun getItemCount(): Int {
            return if (liveTabEnabled) 3 else 2
        }
    }

    /**
     * Second bus handler, keyed by UiEvent. Here, unlike AppMessage, auto-login runs the full
     * refreshAfterLogin.
     */
    fun onEventMainThread(msg: EventMessage) {
        Logger.infoFor(this, "receive msg info " + msg.key.toString())

        when(msg.key){
            UiEvent.ON_LOGOT ->{refreshAfterLogout()}
            UiEvent.ON_LOGIN,UiEvent.ON_AUTOLOGIN ->{refreshAfterLogin()}
            else ->{}
        }
    }

    /**
     * Only a non-empty first result enables the live tab; page and hasNext are ignored, and each
     * such call rebuilds the pager again.
     */
    override fun showData(list: MutableList<GoodsLiveDetailBean>?, page: Int, hasNext: Boolean) {
        if (list != null && list.isNotEmpty()) {
            liveTabEnabled = true
            setupViewPager()
        }
    }

    /**
     * The other paging callbacks do nothing, so an empty or failed load keeps the two-tab layout.
     */
    override fun appendData(list: MutableList<GoodsLiveDetailBean>?, hasNext: Boolean) {

    }

    override fun showEmpty() {

    }

    override fun showNoMore() {

    }

    override fun showError(error: Boolean, e: Throwable?) {

    }

    /**
     * The personal tab sets TabBarHelper's current tab to 0, and the index tab sets it to -1; both
     * mark the tab as changed.
     */
    fun onPersonalTabSelected() {
        TabBarHelper.setCurrentTab(this, 0)
        TabBarHelper.setTabChanged(this, true)
    }

    fun onIndexTabSelected() {
        TabBarHelper.setCurrentTab(this, -1)
        TabBarHelper.setTabChanged(this, true)
    }
}
