/*
 * Shows a paged channel-recommendation list for one second-level category. newInstance stores the
 * category bean in the arguments, and onCreate reads it back into bean. The presenter and both
 * refresh paths pass the bean's id (or -1) and name (or an empty string) to
 * ChannelRecommendPresenter. A full reload passes true as the first argument of
 * loadChannelRecommend, and paging passes false.
 */
package com.lorlanex.android.apps.ui.home.index

import android.os.Bundle
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes.SecondCategoryBean
import app.home.index.presenter.ChannelRecommendPresenter
import app.analytics.UserInfoHelper
import app.http.state.ListItem
import app.mvp.paging.PageListView
import app.mvp.paging.PagingPresenter
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.platform.widgets.pullrefresh.listener.HqwxRefreshListener

/**
 * 首页二级分类Fragment
 */
class IndexCommonChannelFragment : BaseCommonChannelFragment() {
    /**
     * Stays null when the fragment is built without newInstance; every use then falls back to id
     * -1 and an empty name.
     */
    var bean: SecondCategoryBean? = null

    companion object Factory {

        @JvmStatic
        fun newInstance(param: SecondCategoryBean): IndexCommonChannelFragment {
            val fragment = IndexCommonChannelFragment()
            val bundle = Bundle()
            // This key must match the one read in onCreate, or bean stays null.
            bundle.putParcelable("bean", param)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * With isFirst true, jumps to the top of a non-empty list and triggers the layout's auto
     * refresh. With false, it asks the presenter to reload directly.
     */
    fun refreshData(isFirst: Boolean = true) {
        if (isFirst) {
            // A missing adapter counts as zero items, so the scroll is skipped.
            val itemCount = recyclerView?.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                recyclerView.scrollToPosition(0)
            }
            refreshLayout.getmSmartRefreshLayout().autoRefresh()
        } else {
            // 数据同步
            (presenter as? ChannelRecommendPresenter<PageListView<ListItem>>?)
                ?.loadChannelRecommend(true, bean?.id ?: -1, bean?.name ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bean = it.getParcelable("bean")
        }
    }

    override fun createPresenter(): PagingPresenter<PageListView<ListItem>> {
        // Category ids come from a lambda, so they are read from UserInfoHelper only when the
        // presenter invokes it.
        return ChannelRecommendPresenter(bean?.id ?: -1) {
            var categoryIds: List<Int>? = null
            // The lambda returns an empty list while the fragment has no context, because
            // requireContext() would throw when detached.
            if (context != null) {
                categoryIds = UserInfoHelper.getIntentCategoryIds(requireContext())
            }
            categoryIds ?: emptyList()
        }
    }

    override fun initData() {
        super.initData()
        refreshLayout.setRefreshAndLoadMoreListener(object : HqwxRefreshListener {
            override fun onRefresh(refreshLayout: HqwxRefreshLayout) {
                (presenter as? ChannelRecommendPresenter<PageListView<ListItem>>?)?.run {
                    loadChannelRecommend(true, bean?.id ?: -1, bean?.name ?: "")
                }
            }

            override fun onLoadMore(refreshLayout: HqwxRefreshLayout) {
                (presenter as? ChannelRecommendPresenter<PageListView<ListItem>>?)?.run {
                    loadChannelRecommend(false, bean?.id ?: -1, bean?.name ?: "")
                }
            }
        })
    }
}
