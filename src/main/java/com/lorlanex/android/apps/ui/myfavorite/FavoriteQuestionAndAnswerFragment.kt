/*
 * The question-and-answer counterpart of the favorite article list. The same kind of shared base
 * gets an ArticleCardView adapter, a CollectQuestionPresenter for paging and the same layout.
 */
package com.lorlanex.android.apps.ui.myfavorite

import android.os.Bundle
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.index.BaseCommonQuestionAndAnswerFragment
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel
import app.article.view.ArticleCardView
import app.collect.presenter.CollectQuestionPresenter
import app.http.state.ListItem
import app.mvp.paging.PageListView
import app.ui.common.BaseRecyclerAdapter

/**
 * 收藏问答
 */
class FavoriteQuestionAndAnswerFragment : BaseCommonQuestionAndAnswerFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FavoriteQuestionAndAnswerFragment {
            val args = Bundle()
            val fragment = FavoriteQuestionAndAnswerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This works like the article list: existing rows are dropped, and one EmptyItemModel row is
     * shown after a full refresh.
     */
    override fun showEmpty() {
        super.showEmpty()
        adapter?.clearData()
        val emptyItemModel = EmptyItemModel()
        adapter?.addData(emptyItemModel)
        adapter?.notifyDataSetChanged()
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity. This differs from the article list, whose adapter factory returns null
        // instead.
        return ArticleCardView(requireActivity())
    }

    override fun createPresenter(): CollectQuestionPresenter<PageListView<ListItem>> {
        return CollectQuestionPresenter<PageListView<ListItem>>()
    }
    
    override fun getLayoutId(): Int = R.layout.fragment_list_no_empty
}
