/*
 * Lists one author's question-and-answer entries inside the author details screen, using
 * QuestionAnswerAdapter for the rows. The author id travels as the "objUid" argument from
 * newInstance to initViews, and then into UserAnswerPresenter as its userId. The total that the
 * presenter reports is forwarded to AuthorDetailsActivity.
 */
package com.lorlanex.android.apps.ui.author

import android.os.Bundle
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.index.BaseCommonQuestionAndAnswerFragment
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel
import app.analytics.UserInfoHelper
import app.home.index.adapter.QuestionAnswerAdapter
import app.ui.common.BaseRecyclerAdapter
import user.profile.presenter.UserAnswerContract
import user.profile.presenter.UserAnswerPresenter

class AuthorDetailsQuestionAndAnswerFragment :
    BaseCommonQuestionAndAnswerFragment(), UserAnswerContract.AnswerListView {
    /** 列表数据对应的作者ID  */
    private var authorUid: Long = 0

    override fun setTotalCount(totalCount: Long) {
        // The answer total goes in the second slot of updateCounts and -1 in the first. Nothing
        // happens under any other host.
        if (activity is AuthorDetailsActivity) {
            (activity as AuthorDetailsActivity).updateCounts(-1, totalCount)
        }
    }

    override fun onEmptyShown() {
        // Clears the rows, shows one EmptyItemModel row in their place, then redraws the whole
        // list.
        super.onEmptyShown()
        adapter?.clearData()
        adapter?.addData(EmptyItemModel())
        adapter?.notifyDataSetChanged()
    }
    override fun createAdapter(): BaseRecyclerAdapter<*> {
        return QuestionAnswerAdapter(activity)
    }

    override fun initViews() {
        if (arguments != null) {
            // Falls back to the signed-in user's id when the key is missing; with no arguments at
            // all, authorUid stays 0.
            authorUid = requireArguments().getLong("objUid", UserInfoHelper.getUserId())
        }
    }

    override fun createPresenter(): UserAnswerPresenter<UserAnswerContract.AnswerListView> {
        // userId is copied from authorUid at call time, so it is 0 if initViews has not run yet.
        return UserAnswerPresenter<UserAnswerContract.AnswerListView>().apply {
            userId = authorUid
        }
    }

    override fun getLayoutId() = R.layout.fragment_list_no_empty

    companion object {
        @JvmStatic
        fun newInstance(authorUid: Long): AuthorDetailsQuestionAndAnswerFragment {
            val fragment = AuthorDetailsQuestionAndAnswerFragment()
            val bundle = Bundle()
            bundle.putLong("objUid", authorUid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
