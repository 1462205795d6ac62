/*
 * Shows a paged list of items for one second-level category. onCreate reads the category from the
 * "bean" argument, and createPresenter passes its id to ChannelHotPresenter, or -1 when no
 * category is set. The presenter's pages arrive in setListData: a refresh page replaces the
 * adapter contents and marks the data as loaded, and later pages are appended. Until that first
 * refresh page arrives, onResume keeps starting the refresh layout's auto-refresh. An item
 * decoration gives every row 16dp insets on the top and both sides.
 */
package com.lorlanex.android.apps.ui.home.index

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.UserInfoHelper
import app.home.index.adapter.NewsListAdapter
import app.home.index.presenter.ChannelHotPresenter
import app.http.state.ListItem
import app.mvp.paging.PageListView
import app.mvp.paging.PagingPresenter
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes
import com.lorlanex.android.apps.common.BasePageDataFragment
import com.lorlanex.android.platform.utils.DisplayUtils

class IndexHotFragment : BasePageDataFragment<ListItem>() {

    /**
     * Filled from the "bean" argument in onCreate, and null when newInstance got a null category.
     */
    private var category: IndexSecondCategoryRes.SecondCategoryBean? = null
    /**
     * Set only when a refresh page reaches setListData, and onResume checks it to stop
     * re-triggering auto-refresh.
     */
    private var dataLoaded = false

    companion object {
        @JvmStatic
        fun newInstance(
            secondCategory: IndexSecondCategoryRes.SecondCategoryBean?,
            param2: String
        ): IndexHotFragment {
            return IndexHotFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same "bean" key that onCreate reads back.
                    putParcelable("bean", secondCategory)
                }
            }
        }
    }

    override fun initData() {
        recyclerView.isNestedScrollingEnabled = true
        // Zeroing the recycler's own side margins leaves the 16dp side insets from
        // ItemSpacingDecoration as the only horizontal spacing.
        val lp = recyclerView.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.leftMargin = 0
            lp.rightMargin = 0
        }
        recyclerView.addItemDecoration(ItemSpacingDecoration())
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = DisplayUtils.dip2px(16f)
            outRect.right = DisplayUtils.dip2px(16f)
            val adapter = parent.adapter as NewsListAdapter
            // The when has only an else branch, so every view type gets the same 16dp top inset.
            when (adapter.getItemViewType(parent.getChildAdapterPosition(view))) {
                else -> {
                    outRect.top = DisplayUtils.dip2px(16f)
                }
            }
        }
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        return NewsListAdapter(requireActivity())
    }

    override fun createPresenter(): PagingPresenter<PageListView<ListItem>> {
        // Uses -1 when no category was passed. The lambda yields an empty list once the fragment
        // has no context.
        return ChannelHotPresenter(category?.id ?: -1) {
            context?.run { UserInfoHelper.getIntentCategoryIds(requireContext()) } ?: emptyList()
        }
    }

    override fun setListData(list: MutableList<ListItem>?, isRefresh: Boolean) {
        // A refresh replaces the current rows, while a next-page result is appended after them.
        if (isRefresh) {
            dataLoaded = true
            adapter?.setData(list)
        } else {
            adapter?.addData(list)
        }
    }

    /**
     * With true, the list scrolls to the top when it has rows and the refresh animation runs. With
     * false, the presenter is asked for fresh data directly, with no animation.
     */
    fun refreshData(isRefresh: Boolean = true) {
        if (isRefresh) {
            if ((recyclerView?.adapter?.itemCount ?: 0) > 0) {
                recyclerView.scrollToPosition(0)
            }
            refreshLayout.getmSmartRefreshLayout().autoRefresh()
        } else {
            presenter?.getRefreshDataList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            category = getParcelable("bean")
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume before the first refresh page has arrived starts a new auto-refresh.
        if (!dataLoaded) {
            refreshLayout.getmSmartRefreshLayout().autoRefresh()
        }
    }

}
