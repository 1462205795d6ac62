/*
 * Lists one author's articles inside the author details screen. The author id arrives as the
 * "objUid" argument set by newInstance, is read in initViews, and is passed to
 * UserArticlePresenter in createPresenter. The total that the presenter reports is passed up to
 * AuthorDetailsActivity.
 */
package com.lorlanex.android.apps.ui.author

import android.os.Bundle
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.index.BaseCommonChannelFragment
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel
import app.analytics.UserInfoHelper
import user.profile.presenter.UserArticleContract
import user.profile.presenter.UserArticlePresenter

class AuthorDetailsArticleFragment : BaseCommonChannelFragment(), UserArticleContract.ArticleListView {
    /** 列表数据对应的作者ID  */
    private var authorUid: Long = 0

    override fun setTotalCount(totalCount: Long) {
        // Updates the host only when it is AuthorDetailsActivity. The article total goes in the
        // first slot and -1 in the second, the reverse of the question-and-answer fragment.
        if (activity is AuthorDetailsActivity) {
            (activity as AuthorDetailsActivity).updateCounts(totalCount, -1)
        }
    }

    override fun onEmptyShown() {
        // Replaces any rows with a single EmptyItemModel, so the empty state is drawn as a list
        // item, then redraws the whole list.
        super.onEmptyShown()
        adapter?.clearData()
        adapter?.addData(EmptyItemModel())
        adapter?.notifyDataSetChanged()
    }
    override fun initViews() {
        arguments?.let {
            // Falls back to the signed-in user's id when the argument is missing; with no
            // arguments at all, authorUid stays 0.
            authorUid = it.getLong("objUid", UserInfoHelper.getUserId())
        }
    }

    override fun createPresenter(): UserArticlePresenter<UserArticleContract.ArticleListView> {
        return UserArticlePresenter<UserArticleContract.ArticleListView>().apply {
            userId = authorUid
        }
    }

    override fun getLayoutId() = R.layout.fragment_list_no_empty

    companion object {
        @JvmStatic
        fun newInstance(authorUid: Long): AuthorDetailsArticleFragment {
            val fragment = AuthorDetailsArticleFragment()
            val bundle = Bundle()
            bundle.putLong("objUid", authorUid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
