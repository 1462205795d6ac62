package com.lorlanex.android.apps.ui.message

import android.os.Bundle
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel
import app.message.adapter.SelvoDorAdapter
import app.message.model.SelvoDorModel
import app.message.model.UnreadCountManager
import app.msg.presenter.SelvoDorPresenter
import app.http.state.ListItem
import app.mvp.paging.PageListView
import app.ui.common.BaseRecyclerAdapter

/**
 * Description: 动态消息
 */
class SelvoDorFragment : BaseMsgFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): SelvoDorFragment {
            val fragment = SelvoDorFragment()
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
                if (item is SelvoDorModel) {
                    (item as SelvoDorModel).data?.status = 1
                    adapter?.notifyItemChanged(position)
                }
            }
        }
        //减少未读消息数量
        UnreadCountManager.decrementSelvoDorUnRead(1)
    }

    override fun createAdapter(): SelvoDorAdapter {
        val selvoDorAdapter = SelvoDorAdapter(activity)
        selvoDorAdapter.setBaseOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<ListItem> {
            override fun onItemClick(t: ListItem?, position: Int) {
                if (t is SelvoDorModel) {
                    if (t.data?.status == 0) {
                        readPresenter?.markSingleRead(t.data?.id ?: 0L,
                                2, position)
                    }
                }
            }
        })
        return selvoDorAdapter
    }

    override fun createPresenter(): SelvoDorPresenter<PageListView<SelvoDorModel>> {
        return SelvoDorPresenter()
    }

    override fun showEmpty() {
        super.showEmpty()
        dataLoaded = true
        val emptyItemModel = EmptyItemModel()
        adapter?.clearData()
        adapter?.addData(emptyItemModel)
        adapter?.notifyDataSetChanged()
    }

    override fun onMarkSingleReadFailure(e: Throwable?) {
    }

    override fun onMarkAllReadSuccess() {
    }

    override fun onMarkAllReadFailure(e: Throwable?) {
    }

    override fun showNoMore() {
        super.showNoMore()
        dataLoaded = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_no_empty
    }

    override fun onDestroyView() {
        super.onDestroyView()
        readPresenter?.onDetach()
    }
}
