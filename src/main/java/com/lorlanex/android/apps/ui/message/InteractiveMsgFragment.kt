package com.lorlanex.android.apps.ui.message

import android.os.Bundle
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel
import app.message.adapter.InteractiveMsgAdapter
import app.message.model.InteractiveMsgModel
import app.message.model.UnreadCountManager
import app.msg.presenter.InteractiveMsgPresenter
import app.http.state.ListItem
import app.mvp.paging.PageListView
import app.ui.common.BaseRecyclerAdapter

/**
 * Description: 互动消息
 */
class InteractiveMsgFragment : BaseMsgFragment() {

    override fun showData(tData: List<ListItem>?, isRefreshNewData: Boolean) {
        dataLoaded = true
        if (isRefreshNewData) {
            adapter?.setData(tData)
        } else {
            adapter?.addData(tData)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): InteractiveMsgFragment {
            val fragment = InteractiveMsgFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onMarkSingleReadSuccess(msgId: Long, type: Int, position: Int) {
        if (position >= 0) {
            val itemCount = adapter?.itemCount ?: 0
            if (position < itemCount) {
                val item = adapter?.getItem(position)
                if (item is InteractiveMsgModel) {
                    (item as InteractiveMsgModel).info?.status = 1
                    adapter?.notifyItemChanged(position)
                }
            }
        }
        //减少未读消息数量
        UnreadCountManager.decrementUserActMsgUnRead(1)
    }

    override fun createAdapter(): BaseRecyclerAdapter<ListItem> {
        val interactiveMsgAdapter = InteractiveMsgAdapter(activity)
        interactiveMsgAdapter.setBaseOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<ListItem> {
            override fun onItemClick(t: ListItem?, position: Int) {
                if (t is InteractiveMsgModel) {
                    if (t.info?.status == 0) {
                        readPresenter?.markSingleRead(t.info?.id ?: 0L,
                                3, position)
                    }
                }
            }
        })
        return interactiveMsgAdapter
    }

    override fun initData() {
        super.initData()
    }

    override fun createPresenter(): InteractiveMsgPresenter<PageListView<ListItem>> {
        return InteractiveMsgPresenter()
    }

    override fun showEmpty() {
        super.showEmpty()
        dataLoaded = true
        val emptyItemModel = EmptyItemModel()
        adapter?.clearData()
        adapter?.addData(emptyItemModel)
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        readPresenter?.onDetach()
    }

    override fun showNoMore() {
        super.showNoMore()
        dataLoaded = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_no_empty
    }
}
