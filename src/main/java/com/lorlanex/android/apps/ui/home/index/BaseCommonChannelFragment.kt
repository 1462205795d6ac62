/*
 * Base for paged channel lists: it fills a HotNewsAdapter with ListItem pages, gives every
 * ArticleMiddleFullVideoModel a shared click listener, and drives an ArticleListVideoPlayer from
 * the list's scroll events. setListData is the entry point: a refresh replaces the adapter data
 * and, on the first refresh, creates the player and registers the scroll listener; any other page
 * is appended. An item click pauses playback before opening ArticleDetailActivity, and onDestroy
 * releases the player.
 */
package com.lorlanex.android.apps.ui.home.index

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.apps.common.BasePageDataFragment
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel
import com.lorlanex.android.apps.ui.home.index.model.BaseArticleModel
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity
import com.lorlanex.android.platform.utils.DisplayUtils
import app.http.state.ListItem
import app.home.index.adapter.HotNewsAdapter
import app.ui.article.player.ArticleListVideoPlayer
import app.ui.common.BaseRecyclerAdapter

abstract class BaseCommonChannelFragment : BasePageDataFragment<ListItem>() {

    /**
     * Null until the first refreshed page arrives, so every ?. call on it does nothing before
     * then.
     */
    private var scrollHelper: ArticleListVideoPlayer? = null
    var dataLoaded: Boolean = false

    override fun setListData(datas: MutableList<ListItem>?, refresh: Boolean) {
        if (refresh) {
            // Nothing in this class sets it back to false, so onResume stops calling autoRefresh() once the
            // first refreshed page has arrived.
            dataLoaded = true
            // 设置数据
            datas?.forEach { listItem ->
                if (listItem is ArticleMiddleFullVideoModel) {
                    // Models arrive without a listener, so both branches set it; otherwise
                    // appended pages would not respond to clicks.
                    listItem.itemClickListener = itemClickListener
                }
            }
            adapter?.setData(datas)

            // 初始化 ArticleListVideoPlayer 实例
            if (scrollHelper == null) {
                scrollHelper =
                    ArticleListVideoPlayer(activity)
                // Inside the null check, so the scroll listener is registered only once; a call on
                // each refresh would stack listeners that all forward to the player.
                addScrollListener()
            }
        } else {
            datas?.forEach { listItem ->
                if (listItem is ArticleMiddleFullVideoModel) {
                    listItem.itemClickListener = itemClickListener
                }
            }
            // Appends after the existing rows; a null list is passed to addData as is.
            adapter?.addData(datas)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player only if a refresh created it.
        scrollHelper?.release()
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            refreshLayout?.getmSmartRefreshLayout()?.autoRefresh()
        }
    }

    override fun createAdapter(): BaseRecyclerAdapter<*>? {
        return HotNewsAdapter(requireActivity())
    }

    override fun initData() {
        super.initData()
        recyclerView.isNestedScrollingEnabled = true
        // Horizontal margins are zeroed only for margin-based params, leaving the 16dp item insets
        // below to set the side spacing.
        if (recyclerView.layoutParams != null && recyclerView.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = 0
            params.rightMargin = 0
        }
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, the first included, gets 16dp at top, left and right, while the
                // bottom keeps the value super set.
                outRect.top = DisplayUtils.dip2px(this@BaseCommonChannelFragment.context, 16f)
                outRect.left = DisplayUtils.dip2px(this@BaseCommonChannelFragment.context, 16f)
                outRect.right = DisplayUtils.dip2px(this@BaseCommonChannelFragment.context, 16f)
            }
        })
    }

    val itemClickListener: BaseArticleModel.ItemClickListener = object : BaseArticleModel.ItemClickListener {
            override fun onItemClick(model: BaseArticleModel) {
                // Pauses first, so the list video does not keep playing behind the detail screen.
                resetScrollHelper()

                activity?.let {
                    // Skipped when the fragment is detached and activity is null.
                    ArticleDetailActivity.launch(it, model.data.id, model.data.type, model.fromPage)
                }
            }
        }

    fun addScrollListener() {
        // Forwards both state changes and offsets, so the player sees every scroll of the list.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollHelper?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollHelper?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * 重置ScrollHelper
     */
    fun resetScrollHelper() {
        // Called on each item click; it does nothing before the player exists.
        scrollHelper?.pausePlayback()
    }
}
