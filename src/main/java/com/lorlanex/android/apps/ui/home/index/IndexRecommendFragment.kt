/*
 * Shows a paged list of recommended articles for one home category and handles video playback and
 * clicks for its items. onCreate reads the category bean from the arguments. createPresenter
 * passes the bean's id, a lazy provider of the user's intent category ids and a disk cache to
 * IndexRecommendPresenter. Pages come back through setListData, which replaces or appends adapter
 * data and gives video items the shared click listener. On the first refreshed page it also
 * creates the ArticleListVideoPlayer and hooks it to scrolling. onResume keeps triggering an auto
 * refresh until a refreshed page has arrived for the current view, and onDestroyView resets that
 * state.
 */
package com.lorlanex.android.apps.ui.home.index

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes
import com.lorlanex.android.apps.common.BasePageDataFragment
import app.home.index.adapter.IndexRecommendAdapter
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel
import com.lorlanex.android.apps.ui.home.index.model.BaseArticleModel
import app.home.index.presenter.IndexRecommendPresenter
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity
import app.ui.article.player.ArticleListVideoPlayer
import app.analytics.UserInfoHelper
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import app.http.state.ListItem
import app.mvp.paging.PageListView
import app.mvp.paging.PagingPresenter
import com.lorlanex.android.platform.utils.DisplayUtils
import app.push.Logger

class IndexRecommendFragment : BasePageDataFragment<ListItem>() {

    /**
     * Created on the first refreshed page of each view and cleared in onDestroyView; while it is
     * null, scroll callbacks and pauseExposure do nothing.
     */
    private var exposureTracker: ArticleListVideoPlayer? = null

    private var category: IndexSecondCategoryRes.SecondCategoryBean? = null

    private var skeletonScreen: SkeletonScreen? = null // 骨架屏

    /**
     * Set only by a refresh page, never by appended pages, and cleared with the view, so onResume
     * keeps retrying until a refresh page has been delivered.
     */
    private var isDataLoaded = false // 标记数据是否已加载

    companion object {
        @JvmStatic   //生成静态方法给java调用(方便命名)
        fun newInstance(bean: IndexSecondCategoryRes.SecondCategoryBean?, param2: String): IndexRecommendFragment {
            val fragment = IndexRecommendFragment()
            val bundle = Bundle()
            // The bean is stored under "bean", the key onCreate reads back; a null bean later
            // yields category id -1 in createPresenter.
            bundle.putParcelable("bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * With forceRefresh the list jumps to the top, only when it has items, and the refresh layout
     * runs its auto refresh; otherwise the presenter is asked for refresh data directly, with no
     * scrolling and no refresh indicator.
     */
    fun refreshList(forceRefresh: Boolean = true) {
        if (forceRefresh) {
            val count = recyclerView?.adapter?.itemCount ?: 0
            if (count > 0) {
                recyclerView.scrollToPosition(0)
            }
            refreshLayout.getmSmartRefreshLayout().autoRefresh()
        } else {
            presenter.getRefreshDataList()
        }
    }

    /**
     * Shared by every video item. Playback is paused before the detail screen opens; if the
     * fragment has no activity, nothing is launched but the pause still happens.
     */
    val itemClickListener: BaseArticleModel.ItemClickListener = object : BaseArticleModel.ItemClickListener {
        override fun onItemClick(model: BaseArticleModel) {
            pauseExposure()
            activity?.let {
                ArticleDetailActivity.launch(it, model.data.id, model.data.type, model.fromPage)
            }
        }
    }

    override fun setListData(data: List<ListItem>?, refresh: Boolean) {
        // A refresh page replaces the whole adapter data and marks the view loaded, while later
        // pages are appended with addData.
        if (refresh) {
            isDataLoaded = true
            // 设置监听器
            data?.forEach { item ->
                if (item is ArticleMiddleFullVideoModel) {
                    item.itemClickListener = itemClickListener
                }
            }

            adapter.setData(data)
            adapter.notifyDataSetChanged()
            // setupScrollTracking adds a new scroll listener on each call, so this null check
            // keeps it to one tracker and one listener per view even when refresh runs many times.
            if (exposureTracker == null) {
                exposureTracker = ArticleListVideoPlayer(activity)
                setupScrollTracking()
            }
        } else {
            // Appended video items need the same listener as refreshed ones; items of other model
            // types are left untouched.
            data?.forEach { item ->
                if (item is ArticleMiddleFullVideoModel) {
                    item.itemClickListener = itemClickListener
                }
            }
            adapter.addData(data)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.platform_common_fragment_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        args?.let {
            category = it.getParcelable("bean")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        isDataLoaded = false // 视图销毁时重置标记
        // Dropping the tracker makes the next refresh page build a fresh one and attach it to the
        // new view's list.
        exposureTracker = null
    }

    private fun showSkeleton() {
        try {
            if (this.skeletonScreen == null) {
                val controller = Skeleton.bind(recyclerView)
                    .adapter(adapter)
                    .angle(20)  //shimmer光线角度
                    .shimmer(true)
                    .color(R.color.app_shimmer_color)
                    .duration(1600)
                    .frozen(false)
                    .count(8)
                    .load(R.layout.article_skeleton_discovers_item)
                skeletonScreen = controller.show()
            } else {
                skeletonScreen?.show()
            }
        } catch (e: Exception) {
            Logger.error(this, " ArticleDetailActivity showSkeletonView ", e)
        }
    }

    private fun hideSkeleton() {
        try {
            skeletonScreen?.hide()
        } catch (e: Exception) {
            Logger.error(this, " ArticleDetailActivity hideSkeletonView ", e)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isDataLoaded) { // 仅在数据未加载时触发刷新
            refreshLayout.getmSmartRefreshLayout().autoRefresh()
        }
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        // initData's item decoration casts the list adapter to IndexRecommendAdapter, which relies
        // on this method returning that type.
        return IndexRecommendAdapter(requireActivity())
    }

    override val pageTitle: String?
        get() = "首页推荐"

    override fun createPresenter(): PagingPresenter<PageListView<ListItem>> {
        // A missing category or a missing id falls back to -1.
        val categoryId = category?.id?:-1
        // The provider returns an empty list once the fragment has no context, because
        // requireContext would throw.
        val channelIdsProvider: () -> MutableList<Int> = {
            if (context != null) {
                UserInfoHelper.getIntentCategoryIds(requireContext())
            } else {
                mutableListOf()
            }
        }
        return IndexRecommendPresenter(categoryId, channelIdsProvider, SimpleDiskLruCache.newInstance(context))
    }

    override fun initData() {
        super.initData()

        // 设置嵌套滚动
        recyclerView.isNestedScrollingEnabled = true

        // 取消列表的左右边距（如果有）
        val layoutParams = recyclerView.layoutParams
        // Margins are cleared only when the params support them; other layout params are left as
        // they are.
        if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
        }

        // Offsets are chosen by view type, which is the item's layout id. Banners get only a 4dp
        // bottom gap. Flash items get 16dp top, left and right plus 4dp bottom. Every other item
        // gets 16dp top, left and right and no bottom. So two ordinary items in a row sit 16dp
        // apart, and an ordinary item after a banner sits 20dp below it.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter as IndexRecommendAdapter
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                val viewType = adapter.getItemViewType(childAdapterPosition)
                if (viewType == R.layout.item_index_recommend_banner) {
                    outRect.bottom = DisplayUtils.dip2px(context, 4f)
                } else if (viewType == R.layout.item_index_recommend_flash)   {
                    outRect.top = DisplayUtils.dip2px(context, 16f)
                    outRect.bottom = DisplayUtils.dip2px(context, 4f)
                    outRect.left = DisplayUtils.dip2px(context, 16f)
                    outRect.right = DisplayUtils.dip2px(context, 16f)
                }
                else {
                    outRect.top = DisplayUtils.dip2px(context, 16f)
                    outRect.left = DisplayUtils.dip2px(context, 16f)
                    outRect.right = DisplayUtils.dip2px(context, 16f)
                }

            }
        })

    }

    /**
     * Forwards both scroll callbacks to the tracker; it adds its player listeners once it plays a slot.
     */
    private fun setupScrollTracking() {
        // The safe calls let the listener keep running while the tracker field is null, for
        // example after onDestroyView, in which case each callback is ignored.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                exposureTracker?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                exposureTracker?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Does nothing until the first refresh page has created the tracker, and again after
     * onDestroyView clears it.
     */
    fun pauseExposure() {
        exposureTracker?.pausePlayback()
    }

}
