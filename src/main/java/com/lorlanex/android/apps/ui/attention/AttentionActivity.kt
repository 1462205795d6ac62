/*
 * Shows a paged list of the users a given account follows, and lets the viewer follow or unfollow
 * each one from that list. The account id comes from the launch intent. The base page class loads
 * pages through the FollowListPresenter built from that id and passes them to setListData. A
 * second presenter, UserFollowPresenter, handles follow taps from the adapter and reports back
 * through onFollowSuccess, which updates the tapped row, or through onFollowError. That second
 * presenter is created in initData and detached in onDestroy.
 */
package com.lorlanex.android.apps.ui.attention

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.account.entity.User
import account.UserSession
import com.lorlanex.android.apps.common.BasePageDataActivity
import app.fans.adapter.FollowUserAdapter as AttentionAdapter
import app.fans.presenter.FollowListPresenter
import user.profile.presenter.UserFollowContract
import user.profile.presenter.UserFollowPresenter
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel
import app.analytics.UserInfoHelper
import app.mvp.paging.PageListView
import app.html.util.ToastUtil
import com.lorlanex.android.platform.utils.DisplayUtils

class AttentionActivity : BasePageDataActivity<FollowUserModel>(), UserFollowContract.UserFollowView {

    /**
     * Account whose follows are listed. It is set from the "objUid" extra, falls back to the
     * signed-in user's id, and stays 0 until initViews runs.
     */
    private var targetUid: Long = 0

    /**
     * Kept separate from the base list presenter; it only sends follow and unfollow requests.
     */
    private var presenter4: UserFollowPresenter<UserFollowContract.UserFollowView>? = null

    override fun initViews() {
        if (intent != null) {
            targetUid = intent.getLongExtra("objUid", UserInfoHelper.getUserId())
        }
    }

    override fun initData() {
        super.initData()
        // The title reads "My follows" when the list is the viewer's own and "Their follows"
        // otherwise.
        if (targetUid == UserInfoHelper.getUserId()) {
            titleBar.middleTextView.text = "我的关注"
        } else {
            titleBar.middleTextView.text = "TA的关注"
        }
        refreshLayout?.setBackgroundColor(0xffffffff.toInt())
        initPresenter()
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds 16dp of space above every item, converted to pixels for this screen.
                outRect.top = DisplayUtils.dip2px(this@AttentionActivity, 16f)
            }
        })
        // Reloads the first page whenever the session's user value changes. LiveData also delivers
        // the current value when the observer becomes active, so a refresh can fire soon after the
        // screen starts.
        UserSession.getInstance().userLiveData.observe(this, Observer<User> {
            presenter?.getRefreshDataList()
        })
    }

    override fun setListData(list: MutableList<FollowUserModel>?, isRefresh: Boolean) {
        // A refresh replaces the adapter's rows; a later page is appended to them.
        if (isRefresh) {
            adapter?.setData(list)
        } else {
            adapter?.addData(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter4?.onDetach()
    }

    override fun createAdapter(): AttentionAdapter {
        return AttentionAdapter(this, { item ->
            if (UserInfoHelper.checkLoginOrLogin(this)) {
                // An eachFollow of 1 or 2 counts as already followed, so 0 (unfollow) is sent; any
                // other value sends 1 (follow). A null uid is sent as 0, and nothing is sent if
                // the login check fails.
                presenter4?.follow(item.uid ?: 0, if (item.eachFollow == 1 || item.eachFollow == 2) 0 else 1)
            }
        })
    }

    override fun createPresenter(): FollowListPresenter<PageListView<FollowUserModel>> {
        // Uses targetUid as it stands when called, so the value is still 0 if initViews has not
        // run yet.
        return FollowListPresenter(targetUid)
    }

    private fun initPresenter() {
        presenter4 = UserFollowPresenter()
        presenter4?.onAttach(this)
    }

    override fun onFollowError(e: Throwable) {
        // Falls back to a generic retry message when the error carries no text.
        if (e.message.isNullOrEmpty()) {
            ToastUtil.showPlainMessage(this, "关注失败，请稍后重试~")
        } else {
            ToastUtil.showPlainMessage(this, e.message)
        }
    }

    override fun onFollowSuccess(target: Long, isFollow: Int) {
        // An isFollow of 1 means a follow succeeded; any other value is reported as a successful
        // unfollow.
        ToastUtil.showSuccess(this, if (isFollow == 1) "关注成功" else "取消关注成功")
        adapter?.apply {
            // adapter is typed by the base class, so the row update needs this check.
            if (this is AttentionAdapter) {
                this.updateEachFollow(target, isFollow)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, uid: Long) {
            val starter = Intent(context, AttentionActivity::class.java)
            starter.putExtra("objUid", uid)
            context.startActivity(starter)
        }
    }


}
