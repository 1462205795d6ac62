/*
 * A paging list fed by CollectArticlePresenter and shown through an ArticleView adapter, built on
 * the shared channel-list base. It draws its empty state as a row inside the list.
 */
package com.lorlanex.android.apps.ui.myfavorite

import android.os.Bundle
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.index.BaseCommonChannelFragment
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel
import app.article.view.ArticleView
import app.collect.presenter.CollectArticlePresenter
import app.http.state.ListItem
import app.mvp.paging.PageListView
import app.mvp.paging.PagingPresenter
import app.ui.common.BaseRecyclerAdapter

class FavoriteArticleFragment : BaseCommonChannelFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FavoriteArticleFragment {
            val args = Bundle()
            val fragment = FavoriteArticleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * After the base handling, the list is cleared and refilled with one EmptyItemModel row, then
     * fully refreshed, so the adapter itself draws the empty state.
     */
    override fun showEmpty() {
        super.showEmpty()
        adapter?.clearData()
        val emptyItemModel = EmptyItemModel()
        adapter?.addData(emptyItemModel)
        adapter?.notifyDataSetChanged()
    }

    override fun createAdapter(): BaseRecyclerAdapter<*>? {
        // This returns null while the fragment has no context.
        return context?.let { ArticleView(it) }
    }
    
    override fun createPresenter(): PagingPresenter<PageListView<ListItem>> {
        return CollectArticlePresenter()
    }
    
    override fun getLayoutId(): Int = R.layout.fragment_list_no_empty
}
