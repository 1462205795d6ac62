/*
 * Paged list of the users who follow a given account, which doubles as the view for follow and
 * unfollow actions. The target id comes from the intent, and the list presenter is built with it.
 * A separate follow presenter handles taps on each row's follow button. Results update the
 * matching adapter row, and login changes reload the list.
 */
package com.lorlanex.android.apps.ui.fans

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.account.entity.User
import com.lorlanex.android.apps.common.BasePageDataActivity
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel
import com.lorlanex.android.platform.utils.DisplayUtils
import androidx.lifecycle.Observer
import account.UserSession
import user.profile.presenter.UserFollowContract
import user.profile.presenter.UserFollowPresenter
import app.fans.adapter2.FollowAdapter as MyFansAdapter
import app.fans.presenter2.FansListPresenter
import app.analytics.UserInfoHelper
import app.mvp.paging.PageListView
import app.html.util.ToastUtil

/**
 * 我的粉丝页面
 */
class FansActivity : BasePageDataActivity<FollowUserModel>() , UserFollowContract.UserFollowView {
    /**
     * createPresenter reads this value, so it has to be set before the base class calls
     * createPresenter.
     */
    private var targetUid = 0L
    private var followPresenter: UserFollowPresenter<UserFollowContract.UserFollowView>? = null

    companion object {
        @JvmStatic
        fun start(context: Context, objUid: Long) {
            val starter = Intent(context, FansActivity::class.java)
            starter.putExtra("objUid", objUid)
            context.startActivity(starter)
        }
    }

    private fun initPresenter() :Unit {
        followPresenter = UserFollowPresenter<UserFollowContract.UserFollowView>().apply {
            onAttach(this@FansActivity)
        }
    }

    override fun createPresenter() = FansListPresenter<PageListView<FollowUserModel>>(targetUid)

    /**
     * Requires login first. The action is 0 (unfollow) when eachFollow is 1 or 2 and 1 (follow)
     * otherwise; for example, eachFollow 2 sends 0. A null row sends uid 0.
     */
    override fun createAdapter(): MyFansAdapter = MyFansAdapter(this) {
        if (UserInfoHelper.checkLoginOrLogin(this)) {
            followPresenter?.follow(it?.uid ?: 0, if (it?.eachFollow == 1 || it?.eachFollow == 2) 0 else 1)
        }
    }


    override fun initViews() {
        if (null != intent) {
            // With no objUid extra the current user's id is used, so the page shows the user's own
            // fans.
            targetUid = intent.getLongExtra("objUid", UserInfoHelper.getUserId())
        }
    }

    override fun initData() {
        super.initData()
        if (targetUid == UserInfoHelper.getUserId()) titleBar.middleTextView.text = "我的粉丝"
        else titleBar.middleTextView.text = "TA的粉丝"
        refreshLayout?.setBackgroundColor(Color.WHITE)
        initPresenter()
        // Adds a 16dp gap above every row.
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = DisplayUtils.dip2px(this@FansActivity, 16F)
            }
        })
        // Reloads the list whenever the session user changes, for example on login or logout. It
        // also reloads once when observing starts if the session already holds a value.
        UserSession.getInstance().getUserLiveData().observe(this, object : Observer<User?> {
            override fun onChanged(user: User?) {
                presenter?.getRefreshDataList()
            }
        })
    }

    /**
     * A refresh replaces the adapter contents and any other load appends the next page.
     */
    override fun setListData(data: MutableList<FollowUserModel>?, isRefresh: Boolean) {
        if (isRefresh) {
            adapter?.setData(data)
        } else {
            adapter?.addData(data)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
    }

    override fun onFollowError(e: Throwable) {
        // Falls back to a generic retry message when the error has no text.
        if (e.message.isNullOrEmpty()) {
            ToastUtil.showPlainMessage(this, "关注失败，请稍后重试~")
        } else {
            ToastUtil.showPlainMessage(this, e.message)
        }
    }

    override fun onFollowSuccess(l: Long, integer: Int) {
        // An integer of 1 means a follow succeeded and any other value means an unfollow. The
        // adapter then updates the row whose uid is l.
        ToastUtil.showSuccess(this, if ((1 == integer)) "关注成功" else "取消关注成功")
        if (adapter is MyFansAdapter) {
            (adapter as MyFansAdapter).updateFollowStatus(l, integer)
        }
    }


}
