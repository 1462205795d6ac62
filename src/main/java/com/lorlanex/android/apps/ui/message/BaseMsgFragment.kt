package com.lorlanex.android.apps.ui.message

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.common.BasePageDataFragment
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel
import app.msg.presenter.ReadContract
import app.msg.presenter.ReadPresenterImpl
import app.http.state.ListItem
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.platform.widgets.pullrefresh.listener.HqwxRefreshListener

abstract class BaseMsgFragment : BasePageDataFragment<ListItem>(), ReadContract.ReadView {

    var readPresenter: ReadPresenterImpl<ReadContract.ReadView>? = null

    // 标记是否已经加载过数据
    var dataLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_no_empty
    }

    fun refreshData(isPullRefresh: Boolean = true) {
        if (isPullRefresh) {
            val itemCount = recyclerView?.adapter?.itemCount ?: 0
            // 下拉刷新时如果列表有数据，先滚到顶部
            if (itemCount > 0) {
                recyclerView?.scrollToPosition(0)
            }
            // 触发下拉刷新动作
            refreshLayout.getmSmartRefreshLayout().autoRefresh()
        } else {
            presenter.getRefreshDataList()
        }
    }

    open fun showData(tData: List<ListItem>?, isRefreshNewData: Boolean) {
        dataLoaded = true
        if (isRefreshNewData) {
            adapter?.setData(tData)
        } else {
            adapter?.addData(tData)
        }
    }

    override fun showNoMore() {
        super.showNoMore()
        dataLoaded = true
    }

    override fun onMarkSingleReadSuccess(msgId: Long, type: Int, position: Int) {

    }

    override fun onMarkSingleReadFailure(e: Throwable?) {

    }

    override fun onMarkAllReadSuccess() {

    }

    override fun onMarkAllReadFailure(e: Throwable?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        readPresenter?.onDetach()
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            refreshLayout?.getmSmartRefreshLayout()?.autoRefresh()
        }
    }

    override fun initData() {
        super.initData()
        recyclerView?.isNestedScrollingEnabled = true
        readPresenter = ReadPresenterImpl()
        readPresenter?.onAttach(this)
        if (recyclerView != null) {
            recyclerView!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = DisplayUtils.dip2px(context, 16f)
                }
            })
        }
        refreshLayout.setRefreshAndLoadMoreListener(object : HqwxRefreshListener {
            override fun onRefresh(refreshLayout: HqwxRefreshLayout) {
                presenter.getRefreshDataList()
                //加载未读消息数量
                if (activity != null && activity is MsgCenterActivity) {
                    (activity as MsgCenterActivity).loadUnreadCount()
                }
            }

            override fun onLoadMore(refreshLayout: HqwxRefreshLayout) {
                presenter.getNextPageDataList()
            }
        })
    }

    override fun showEmpty() {
        super.showEmpty()
        dataLoaded = true
        val emptyItemModel = EmptyItemModel()
        adapter?.clearData()
        adapter?.addData(emptyItemModel)
        adapter?.notifyDataSetChanged()
    }
}
