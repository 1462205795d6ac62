/*
 * Shows question-and-answer search results in a paged list driven by a QuestionSearchPresenter.
 * The keyword comes from the fragment arguments, read in onCreateView, and is handed to the
 * presenter when it is created. searchByKeyword can later replace it and reloads the list once the
 * refresh layout exists. Each loaded page, and each empty result, is reported to EventTracker
 * while the host is SearchActivity. An empty result swaps the adapter contents for a single
 * EmptyItemModel row, and clicking an item opens ArticleDetailActivity.
 */
package com.lorlanex.android.apps.ui.search

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.home.index.adapter.QuestionAnswerAdapter
import app.http.state.ListItem
import app.index.material.QuestionSearchPresenter
import app.mvp.paging.PageListView
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.index.BaseCommonQuestionAndAnswerFragment
import com.lorlanex.android.apps.ui.home.index.model.BaseArticleModel
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity
import com.lorlanex.android.platform.utils.DisplayUtils

/**
 * Description: 问答搜索-回答
 *
 */
class SearchQuestionsAndAnswersFragment : BaseCommonQuestionAndAnswerFragment() {

    var searchKeyword: String? = null
    /**
     * Assigned only in createPresenter, so calling searchByKeyword before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCurPresenter: QuestionSearchPresenter<PageListView<ListItem>>
    val itemClickListener: BaseArticleModel.ItemClickListener = object : BaseArticleModel.ItemClickListener {
        override fun onItemClick(model: BaseArticleModel) {
            val data = model.data
            activity?.let {
                // Opens the detail screen only while attached to an activity; the tracking call
                // below runs either way.
                ArticleDetailActivity.launch(it, data.id, data.type, model.fromPage)
            }
            EventTracker.trackSearchResult(context, searchKeyword, if (data.type == 1) "" else "", data.id, data.title)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(searchKeywork: String?): SearchQuestionsAndAnswersFragment {
            val fragment = SearchQuestionsAndAnswersFragment()
            // A null or empty keyword leaves arguments unset, which is why onCreateView checks
            // arguments before reading them.
            if (!TextUtils.isEmpty(searchKeywork)) {
                val bundle = Bundle()
                bundle.putString("searchKeyWork", searchKeywork)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    fun searchByKeyword(searchKeyword: String?) {
        this.searchKeyword = searchKeyword
        mCurPresenter.setKeyword(searchKeyword)
        // refreshLayout stays null until the base view is built; before that, only the keyword is
        // stored on the presenter.
        if (refreshLayout != null) {
            refreshData()
        }
    }

    override fun showEmpty() {
        super.showEmpty()
        val model = EmptyItemModel()
        // Drops any earlier results so the list shows only the empty-state row.
        adapter?.apply {
            clearData()
            addData(model)
            notifyDataSetChanged()
        }

        // Tracking happens only when hosted by SearchActivity, whose submit and keyword-changed
        // flags are passed along.
        if (activity is SearchActivity) {
            EventTracker.trackSearch(context, searchKeyword, "", true, (activity as SearchActivity).isSearchSubmitted, (activity as SearchActivity).isKeywordChanged);
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (arguments != null) {
            searchKeyword = requireArguments().getString("searchKeyWork")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        // Also kept in the base adapter field, which showEmpty later clears and refills.
        adapter = QuestionAnswerAdapter(requireActivity())
        return adapter!!
    }

    override fun initData() {
        super.initData()
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item, the first included, gets a 16dp top gap converted to pixels for the
                // current density.
                outRect.top = DisplayUtils.dip2px(context, 16f)
            }
        })
    }

    override fun createPresenter(): QuestionSearchPresenter<PageListView<ListItem>> {
        mCurPresenter = QuestionSearchPresenter()
        // Applies the keyword read from the arguments, so the presenter starts with it.
        mCurPresenter.setKeyword(searchKeyword)
        return mCurPresenter
    }

    override fun showData(items: MutableList<ListItem?>?, currentPage: Int, prefetch: Boolean) {
        super.showData(items, currentPage, prefetch)

        if (activity is SearchActivity) {
            // items?.isNotEmpty() == true turns a null or empty page into false, and every
            // showData call is tracked, not only the first page.
            EventTracker.trackSearch(
                context, searchKeyword, "",
                items?.isNotEmpty() == true,
                (activity as SearchActivity).isSearchSubmitted, (activity as SearchActivity).isKeywordChanged
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_no_empty
    }
}
