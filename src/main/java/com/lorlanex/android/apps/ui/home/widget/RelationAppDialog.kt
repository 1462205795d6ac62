/*
 * Dialog that lists related apps in a horizontal list and fills it through a presenter, with the
 * signed-in user's phone number shown alongside. In onCreate it attaches the presenter to itself,
 * sets up the list and decoration, and starts the first fetch. Results come back through
 * onGetRelationApp, which appends items. Swiping past the end of the list triggers the load-more
 * listener, which fetches again; an empty result turns load-more off. The loading callbacks do
 * nothing.
 */
package com.lorlanex.android.apps.ui.home.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import account.UserSession
import app.ui.binding.HomeDialogRelationAppBinding
import app.relation.mvp.RelationAppContract.RelationAppPresenterContract
import app.relation.mvp.RelationAppContract.RelationAppView
import app.relation.mvp.RelationAppPresenter
import app.ui.common.BaseDialog
import com.lorlanex.android.apps.api.response.RelationAppResponse
import com.lorlanex.android.platform.utils.DisplayUtils
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class RelationAppDialog(
    val activity: Activity,
    var appList: List<RelationAppResponse.RelationApp>?
) :
    BaseDialog(activity),
    RelationAppView {

    private var adapter: RelationAppAdapter? = null
    var mRelationAppPresenter: RelationAppPresenterContract? = null
    private lateinit var mBinding: HomeDialogRelationAppBinding

    /**
     * The presenter can check this so that it only delivers results while an owner activity exists
     * and is not finishing.
     */
    override fun isActive(): Boolean {
        return (ownerActivity != null) && (!ownerActivity!!.isFinishing)
    }

    @SuppressLint("Range")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeDialogRelationAppBinding.inflate(LayoutInflater.from(activity))
        setContentView(mBinding.root)
        // The dialog spans the full screen width and is only as tall as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOwnerActivity(activity)
        mRelationAppPresenter = RelationAppPresenter()
        // The presenter must be attached before any fetch, including the one at the end of
        // onCreate.
        mRelationAppPresenter?.onAttach(this)
        adapter = RelationAppAdapter(activity)
        // Pull-to-refresh is off, so fetches come only from load-more and the initial call.
        mBinding.smartRefreshLayout.setEnableRefresh(false)
        mBinding.smartRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            mRelationAppPresenter?.fetchRelationApps()
        })
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Example: the first item gets 16dp on both sides, and each later item gets 9dp
                // left and 16dp right. Neighbouring items are therefore 25dp apart.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.right = DisplayUtils.dip2px(activity, 16f)
                    outRect.left = DisplayUtils.dip2px(activity, 16f)
                } else {
                    outRect.right = DisplayUtils.dip2px(activity, 16f)
                    outRect.left = DisplayUtils.dip2px(activity, 9f)
                }
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.adapter = adapter
        mBinding.okBtn.setOnClickListener {
            this.dismiss()
        }
        val user = UserSession.getInstance().user
        // The phone field keeps its layout text when no user is signed in.
        if (user != null) {
            mBinding.accountPhone.text = user.mob
        }
        // Runs only after the adapter is attached, so the first results have a list to land in.
        mRelationAppPresenter!!.fetchRelationApps()
    }

    /**
     * Items are only appended and never cleared, so repeated fetches accumulate. finishLoadMore() runs for both
     * empty and non-empty results.
     */
    override fun onGetRelationApp(appList: List<RelationAppResponse.RelationApp>) {
        mBinding.smartRefreshLayout.finishLoadMore()
        if (appList.isNotEmpty()) {
            for (app in appList) {
                adapter?.apply {
                    val appModel = RelationAppModel()
                    appModel.appName = app.name
                    appModel.iconUrl = app.logoUrl
                    addData(appModel)
                }
            }
            adapter?.notifyDataSetChanged()
        } else {
            // An empty page disables load-more for the rest of this dialog's life, since nothing
            // here turns it back on.
            mBinding.smartRefreshLayout.setEnableLoadMore(false)
        }
    }

    override fun showLoadingView() {

    }

    override fun hideLoadingView() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }
}
