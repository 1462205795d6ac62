/*
 * Shows the home question-and-answer feed: a banner row at the top, channel classify rows, and the
 * question rows of the selected channel below them. IndexPresenter is built in createPresenter and
 * kept in indexPresenter. It delivers the recommend list to showRecommendList, the banner to
 * showBanner and question pages to setListData. Picking a channel in the adapter sets needReload
 * and drops the old question or empty rows, so the next question page or no-more signal starts the
 * list fresh instead of extending it. When nothing comes back, a single EmptyItemModel row stands
 * in for the list.
 */
package com.lorlanex.android.apps.ui.home.index

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.UserInfoHelper
import app.home.index.adapter.IndexClassifyAdapter
import app.home.index.presenter.IndexBannerContract
import app.home.index.presenter.IndexPresenter
import app.http.state.ListItem
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.platform.widgets.pullrefresh.listener.HqwxRefreshListener
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel
import com.lorlanex.android.apps.ui.home.index.model.IndexQuestionAndAnswerClassifyModel
import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendBannerModel
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import kotlin.math.max

class IndexQuestionAndAnswerFragment : BaseCommonQuestionAndAnswerFragment(),
    IndexBannerContract.IndexBannerView {

    companion object {
        @JvmStatic
        fun newInstance(): IndexQuestionAndAnswerFragment {
            return IndexQuestionAndAnswerFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    /**
     * The same instance that createPresenter returns, kept with its concrete type so loadQuestions
     * can be called on it; it stays null until createPresenter runs.
     */
    private var indexPresenter: IndexPresenter<IndexBannerContract.IndexBannerView>? = null
    /**
     * Set by the channel-click callback, and cleared by setListData on a load-more page or by
     * showNoMore, whichever comes first.
     */
    var needReload = false

    override fun getLayoutId() = R.layout.fragment_list_no_empty

    override fun showRecommendList(dataList: List<ListItem>) {
        // An empty recommend list is shown as the single empty row rather than as an empty
        // adapter.
        if (dataList.isEmpty()) {
            showEmpty()
            return
        }
        dataLoaded = true
        adapter?.run {
            clearData()
            addData(dataList)
            notifyDataSetChanged()
        }
        refreshLayout?.finishRefresh()
        // Every classify row with at least one channel starts a question load for its first
        // channel, so two such rows would start two loads.
        for (item in dataList) {
            if (item is IndexQuestionAndAnswerClassifyModel) {
                item.channels?.firstOrNull ()?.run {
                    indexPresenter?.loadQuestions(item.channels?.firstOrNull()?.id, true)
                }
            }
        }
    }

    override fun createPresenter(): IndexPresenter<IndexBannerContract.IndexBannerView> {
        // The lambda returns the user's intent category ids, or null once the fragment has lost
        // its context.
        return IndexPresenter<IndexBannerContract.IndexBannerView> {
            context?.run {
                UserInfoHelper.getIntentCategoryIds(requireContext())
            }
        }.also { indexPresenter = it }
    }

    override fun showBanner(model: IndexRecommendBannerModel?) {

        if (model == null) return

        // Banners replace each other rather than stacking: an existing banner at position 0 is
        // removed before the new one is inserted there.
        adapter?.let { adapter ->
            if ((adapter.itemCount ?: 0) > 0
                && adapter.getItemViewType(0) == R.layout.item_index_recommend_banner
            ) {
                adapter.removeData(0)
            }

            adapter.addData(0, model)
            adapter.notifyDataSetChanged()

        }

    }

    override fun showEmpty() {
        dataLoaded = true
        super.showEmpty()

        // All rows are cleared, the banner included, leaving one EmptyItemModel row.
        val emptyModel = EmptyItemModel ()
        adapter?.clearData()
        adapter?.addData(emptyModel)
        adapter?.notifyDataSetChanged()
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        // Channel-click callback: it resets the no-more state on both the wrapper and its inner
        // SmartRefreshLayout so load-more works again for the new channel. It then drops the
        // previous channel's rows and loads the picked channel.
        return IndexClassifyAdapter(requireActivity()) { channel ->
            needReload = true
            refreshLayout?.resetNoMoreData()
            (refreshLayout?.getmSmartRefreshLayout()?.resetNoMoreData())
            removeEmptyItems()
            indexPresenter?.loadQuestions(channel?.id, true)
        }
    }

    override fun initViews() {
        arguments?.run {

        }
    }

    override fun initData() {
        super.initData()

        recyclerView.run {
            if (layoutParams != null) {
                val lp = layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.leftMargin = 0
                    lp.rightMargin = 0
                }
            }
        }

        // The decoration at index 0 is removed before this one is added, so its offsets are not
        // added on top of these.
        if (recyclerView.itemDecorationCount > 0)
            recyclerView.removeItemDecorationAt(0)

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter as IndexClassifyAdapter
                // The banner gets 4dp below it and classify rows 16dp above. Every other row, such
                // as a question row, gets 16dp on top and 16dp from each screen edge, since the
                // recycler's margins were zeroed above.
                when (adapter.getItemViewType(parent.getChildAdapterPosition(view))) {
                    R.layout.item_index_recommend_banner -> {
                        outRect.bottom = DisplayUtils.dip2px(context, 4f)
                    }
                    R.layout.item_index_question_and_answer_classify -> {
                        outRect.top = DisplayUtils.dip2px(context, 16f)
                    }
                    else -> {
                        outRect.run {
                            top = DisplayUtils.dip2px(context, 16f)
                            left = DisplayUtils.dip2px(context, 16f)
                            right = DisplayUtils.dip2px(context, 16f)
                        }
                    }
                }
            }
        })

        refreshLayout?.setRefreshAndLoadMoreListener(object : HqwxRefreshListener {
            override fun onRefresh(refreshLayout: HqwxRefreshLayout) {
                // Trailing empty or question rows are dropped before the refresh is requested.
                removeEmptyItems()
                presenter?.getRefreshDataList()
            }

            override fun onLoadMore(refreshLayout: HqwxRefreshLayout) {
                presenter?.getNextPageDataList()
            }
        })
    }

    private fun removeEmptyItems() {

        val i = adapter?.findFirstPositionByType(R.layout.platform_item_empty) ?: 0
        val j = adapter?.findFirstPositionByType(R.layout.item_question_and_answer) ?: 0

        // Removal starts at the later of the two first positions and runs to the current data
        // size. Only a positive index triggers it, so row 0 (the banner) is never removed, and a
        // null adapter gives 0, which removes nothing.
        val emptyIndex = max(i, j)

        if (emptyIndex > 0) {
            adapter?.removeRangeData(emptyIndex, adapter?.datas?.size ?: -1)
        }


    }

    override fun showNoMore() {
        // After a channel switch, no-more ends the load, clears the flag, drops the old rows and
        // appends one empty row. Without a switch, it forwards to onLoadMoreRequested.
        if (needReload) {
            refreshLayout?.finishLoadMore()
            needReload = false
            refreshLayout?.resetNoMoreData()

            removeEmptyItems()

            adapter?.run {
                notifyDataSetChanged()
                val emptyModel = EmptyItemModel()
                addData(emptyModel)
                notifyDataSetChanged()
            }
        } else {
            refreshLayout?.onLoadMoreRequested()
        }
    }

    /**
     * Same split as the hot list: true scrolls to the top and animates a refresh, false asks the
     * presenter for fresh data directly.
     */
    fun refreshData(isRefresh: Boolean) {
        if (isRefresh) {
            if ((recyclerView?.adapter?.itemCount ?: 0) > 0) {
                recyclerView.scrollToPosition(0)
            }
            refreshLayout.getmSmartRefreshLayout().autoRefresh()
        } else {
            presenter.getRefreshDataList()
        }
    }

    override fun setListData(list: MutableList<ListItem>?, isRefresh: Boolean) {
        // The refresh indicator is finished for both refresh and next-page results.
        refreshLayout?.finishRefresh()
        if (isRefresh) {
            adapter?.setData(list)
        } else {
            // On the first page after a channel switch, the previous channel's rows are removed
            // before the new page is appended.
            if (needReload) {
                needReload = false
                if (adapter?.isEmpty() == false) {
                    removeEmptyItems()
                }
            }
            adapter?.addData(list)
        }
    }
}
