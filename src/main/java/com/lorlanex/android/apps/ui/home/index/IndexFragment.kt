/*
 * Shows the home screen's second-level categories as swipeable pages, with a tab strip kept in
 * step with them. The presenter loads the categories (argument 6). showSecondCategories then
 * replaces the shared secondCategories list, stores it in PreferenceStore and redraws the tabs;
 * the adapter, tab mediator and page callback all read that list by position. Item ids are
 * category ids, so a page stays with its category when the list changes. Child fragments that
 * exist at a redraw are noted in fragmentIds and refreshed without a data reload when they are
 * rebound. initPresenter must run before bindEvents, which calls the presenter at once.
 */
package com.lorlanex.android.apps.ui.home.index

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.widget.ViewPager2
import com.lorlanex.android.account.entity.User
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes.SecondCategoryBean
import com.lorlanex.android.apps.ui.base.AppBaseFragment
import com.lorlanex.android.apps.ui.search.SearchActivity
import com.google.android.material.tabs.TabLayout
import app.event.bus.EventMessage
import app.event.bus.UiEvent
import account.UserSession
import app.data.params.SwitchParams
import app.ui.binding.FragmentIndexBinding
import app.home.index.presenter.IndexSecondCategoryContract
import app.home.index.presenter.SecondCategoryPresenterImpl
import com.google.android.material.tabs.TabLayoutMediator
import app.analytics.EventTracker
import app.analytics.PreferenceStore
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import app.html.util.ScreenAdapter

class IndexFragment : AppBaseFragment(), IndexSecondCategoryContract.IndexSecondCategoryView {

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var presenter: IndexSecondCategoryContract.IndexSecondCategoryPresenter<IndexSecondCategoryContract.IndexSecondCategoryView>
    /**
     * Indexed by pager position and read by the adapter, the tab mediator and the page callback,
     * so it must be replaced before notifyDataSetChanged is called.
     */
    private val secondCategories: MutableList<SecondCategoryBean> = ArrayList()
    private var pagerAdapter: CategoryPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Filled by refreshTabs; onBindViewHolder removes each id after one refresh, so each existing
     * fragment is refreshed once per redraw.
     */
    private var fragmentIds: MutableList<Long> = ArrayList()
    private lateinit var binding : FragmentIndexBinding

    /**
     * presenter is lateinit and set only when a context is present; the presenter calls in
     * bindEvents depend on it.
     */
    private fun initPresenter() {
        context?.let {
            presenter = SecondCategoryPresenterImpl(requireContext(), SimpleDiskLruCache.newInstance(context))
        }
    }

    private fun bindEvents() {
        initViewPager()
        // loadingView comes from the base class; tapping it hides it and asks for the categories
        // again.
        loadingView = binding.statusView
        loadingView.setOnClickListener {
            loadingView.hideView()
            presenter.loadSecondCategories(6)
        }

        binding.ivCategoryMgr.setOnClickListener{
            EditSecondCategoryActivity.start(requireActivity())
        }

        // The view is attached before the first load request is made.
        presenter.onAttach(this)
        presenter.loadSecondCategories(6)

        binding.tvSearch.setOnClickListener {
            SearchActivity.start(activity)
            EventTracker.trackSearchBoxClick(activity,"首页")
        }
    }

    private fun initViewPager() {
        pagerAdapter = CategoryPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = pagerAdapter
        // Each tab takes its text from the category at the same position in secondCategories.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    val category = secondCategories[position]
                    tab.setText(category?.name)
                }
            })
        binding.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Refreshes the page that is now current, with a data reload, since refreshData
                // defaults to true.
                refreshCategoryFragment(binding.viewPager.currentItem.toLong())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        tabMediator?.attach()
        binding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Guards the read, because the callback can report a position the current list
                // does not hold.
                if (secondCategories.size>position){
                    // The id is stored as a string; onEventMainThread(SwitchParams) compares
                    // against it to restore the selection.
                    PreferenceStore.setCurSecondCategory(context!!, secondCategories[position].id.toString())
                }
            }
        })
    }

    override fun showSecondCategories(secondCategoryList: List<SecondCategoryBean>) {
        secondCategories.clear()
        secondCategories.addAll(secondCategoryList)
        context?.let {
            PreferenceStore.setSecondCategories(requireContext(), secondCategories)
            // Bounds check: the current position must still exist in the new list before it is
            // read from secondCategories.
            if (pagerAdapter != null && binding.viewPager.currentItem in secondCategories.indices) {
                PreferenceStore.setCurSecondCategory(
                    requireContext(),
                    secondCategories[binding.viewPager.currentItem].id.toString()
                )
                // Records the existing child fragments and rebinds the pages, keeping the current
                // position in view.
                refreshTabs(binding.viewPager.currentItem)
            }
        }
    }

    /**
     * Turns fragment tags back into item ids by removing "f" and keeping only digit-only results.
     * For example, "f12" gives 12; fragments with other tags are skipped.
     */
    fun getChildFragmentIds(): MutableList<Long>{
        val idsList = mutableListOf<Long>()
        // FragmentStateAdapter tags its fragments as "f" + item id
        childFragmentManager.fragments.forEach {
            val tag = it.tag?.replace("f","")
            if (tag !=null && TextUtils.isDigitsOnly(tag)){
                val tagId = tag.toLong()
                idsList.add(tagId)
            }
        }
        return idsList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a container; the root is returned and attached by the fragment
        // framework.
        binding = FragmentIndexBinding.inflate(layoutInflater)
        ScreenAdapter.addStatusBarMargin(activity, binding.tvSearch)
        initPresenter()
        bindEvents()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.onDetach()
    }

    /**
     * Rebuilds the list from PreferenceStore instead of the presenter and reselects the stored
     * category. For example, a stored id "12" with category ids [5, 12] gives index 1, and the
     * pager jumps there without animation. If there is no match, selectedIndex stays -1 and the
     * position is left unchanged.
     */
    override fun onEventMainThread(message: SwitchParams) {
        if (message.category == SwitchParams.SwitchType.SWITCH_SECONDCATEGORY) {
            context?.let { it ->
                secondCategories.clear()
                secondCategories.addAll(PreferenceStore.getSecondCategories(it))
                var selectId = PreferenceStore.getCurSecondCategory(it)
                var selectedIndex = -1
                for (index in secondCategories.indices) {
                    val secondCategoryBean = secondCategories[index]
                    if (selectId!=null && selectId==secondCategoryBean.id.toString()){
                        selectedIndex = index
                        binding.viewPager.setCurrentItem(index,false)
                        break
                    }
                }
                binding.viewPager.adapter?.notifyDataSetChanged()
                // The tab strip is scrolled after a 10 ms post, so the offset is read after the
                // adapter change has been handed to the views.
                binding.tabLayout.postDelayed({
                    if (selectedIndex>=0) {
                        var offset = binding.tabLayout.getTabScrollX(selectedIndex, 0f)
                        binding.tabLayout.scrollTo(offset, 0)
                    }
                }, 10)
            }

        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads the categories on every user change, including the value LiveData delivers to a
        // new observer when one is already set.
        UserSession.getInstance().getUserLiveData().observe(viewLifecycleOwner,object : Observer<User?> {
            override fun onChanged(user: User?) {
                presenter.loadSecondCategories(6)
            }
        })
    }

    override fun showError(throwable: Throwable?) {
        loadingView.showThrowableError(throwable)
    }

    /**
     * Takes a snapshot of the current child fragment ids first, so that onBindViewHolder can
     * refresh those fragments once the adapter rebinds them.
     */
    private fun refreshTabs(selectedIndex:Int){
        fragmentIds = getChildFragmentIds()
        binding.viewPager.adapter?.notifyDataSetChanged()
        // Same scroll step as in the SwitchParams handler, posted after a 200 ms delay; a negative
        // index skips it.
        binding.tabLayout.postDelayed({
            if (selectedIndex>=0) {
                var offset = binding.tabLayout.getTabScrollX(selectedIndex, 0f)
                binding.tabLayout.scrollTo(offset, 0)
            }
        }, 200)
    }

    /**
     * Only ON_CHANGE_SECOND_CATEGORY_ID is handled; it redraws the tabs around the current page.
     */
    fun onEventMainThread(eventMessage: EventMessage){
        if (eventMessage.key == UiEvent.ON_CHANGE_SECOND_CATEGORY_ID){
           refreshTabs(binding.viewPager.currentItem)
        }
    }

    /**
     * Despite its name, id is a pager position. It is checked against 0 until itemCount; the
     * position is then mapped to the category id to rebuild the fragment
     * tag.
     */
    private fun refreshCategoryFragment(id:Long,refreshData:Boolean=true){
        if (pagerAdapter != null && id >= 0 && id < secondCategories.size) {
            // For example, position 2 with category ids [5, 12, 30] looks up the tag "f30".
            val fragment: Fragment? = childFragmentManager.findFragmentByTag("f" + secondCategories[id.toInt()].id)
            if (fragment != null) {
                // Each page type has its own refresh method; a fragment of any other type is left
                // unchanged.
                if (fragment is IndexCommonChannelFragment) {
                    fragment.refreshData(refreshData)
                } else if (fragment is IndexRecommendFragment) {
                    fragment.refreshList(refreshData)
                } else if (fragment is IndexHotFragment) {
                    fragment.refreshData(refreshData)
                } else if (fragment is IndexMaterialFragment) {
                    fragment.resetCategory(refreshData)
                }else if (fragment is IndexQuestionAndAnswerFragment) {
                    fragment.refreshData(refreshData)
                }
            }
        }
    }

    inner class CategoryPagerAdapter(val fragmentManager: FragmentManager, val lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Chooses the page type by exact category name. Three of the names get a dedicated
         * fragment with the category and an empty track; the fourth gets a fragment with no
         * arguments, and any other name gets a common channel page.
         */
        override fun createFragment(position: Int): Fragment {
            val secondCategory = secondCategories[position]
            val name: String? = secondCategory?.name
            when (name) {
                "推荐" -> {
                    //需要告诉给fragment的数据
                    val track: String = ""
                    return IndexRecommendFragment.newInstance(secondCategory, track)
                }
                "热榜" -> {
                    //需要告诉给fragment的数据
                    val track: String = ""
                    return IndexHotFragment.newInstance(secondCategory, track)
                }
                "资料" -> {
                    //需要告诉给fragment的数据
                    val track: String = ""
                    return IndexMaterialFragment.newInstance(secondCategory, track)
                }
                "问答" -> {
                    return IndexQuestionAndAnswerFragment.newInstance()
                }
                else->return IndexCommonChannelFragment.newInstance(secondCategories[position])
            }
        }

        override fun getItemCount(): Int {
            return secondCategories.size
        }

        /**
         * Item ids are category ids, not positions, so FragmentStateAdapter can keep a category's
         * fragment when its position changes.
         */
        override fun getItemId(position: Int): Long {
            return secondCategories[position].id.toLong()
        }

        /**
         * Must agree with getItemId: the adapter uses it to decide which saved fragments still
         * belong to the list and which to drop.
         */
        override fun containsItem(itemId: Long): Boolean {
            return secondCategories.any { it.id.toLong() == itemId }
        }

        override fun onBindViewHolder(
            holder: FragmentViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // After the normal bind, a fragment whose id was recorded in the last refreshTabs is
            // refreshed with refreshData false and then removed from fragmentIds.
            super.onBindViewHolder(holder, position, payloads)
            if (fragmentIds.isNotEmpty()){
                val mapId = secondCategories[position].id.toLong()
                if (fragmentIds.contains(mapId)){
                    refreshCategoryFragment(position.toLong(),false)
                    fragmentIds.remove(mapId)
                }
            }
        }


    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment IndexFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String,): IndexFragment {
            // The two values are put into the arguments bundle and read back in onCreate.
            return IndexFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)

                }
            }
        }
    }
}
