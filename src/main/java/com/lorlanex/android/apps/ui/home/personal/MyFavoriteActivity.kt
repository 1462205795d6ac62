/*
 * Shows a paged list of the user's favorites in a RecyclerView, with pages delivered through
 * onDataLoaded. A refresh replaces the adapter data, and on the first refresh a
 * MyFavoritePresenter is created and wired to the list's scroll events. Later pages are appended
 * instead. Video article items share one click listener, which stops the presenter before opening
 * the article detail screen. The presenter is destroyed together with the activity.
 */
package com.lorlanex.android.apps.ui.home.personal

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.apps.common.BasePageDataActivity
import com.lorlanex.android.apps.ui.article.ArticleDetailActivity
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel
import com.lorlanex.android.apps.ui.home.index.model.BaseArticleModel
import com.lorlanex.android.platform.utils.DisplayUtils

import lib.modules.core.feature.favorite.video.MyFavoritePresenter
import lib.modules.core.feature.favorite.ui.list.adapter.MyFavoriteAdapter
import lib.modules.core.feature.favorite.ui.list.factory.MyFavoritePresenterFactory
import lib.modules.core.platform.model.ListItemModel
import lib.modules.core.platform.presenter.PageDataPresenter
import lib.modules.core.platform.presenter.PresenterFactory
import lib.modules.core.platform.adapter.PageAdapter

import kotlin.jvm.JvmStatic

/**
 * 我的收藏
 */
class MyFavoriteActivity : BasePageDataActivity<ListItemModel>() {

    /**
     * Stays null until the first refresh creates it, so every use goes through a safe call.
     */
    private var presenter : MyFavoritePresenter? = null

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
    }

    override fun createAdapter(): PageAdapter<*> = MyFavoriteAdapter(this)

    override fun pageTitle(): String = "我的收藏"

    override fun createPresenterFactory(): PresenterFactory<PageDataPresenter<ListItemModel>> {
        return MyFavoritePresenterFactory()
    }

    /**
     * Zeroes the list's horizontal margins and adds a 16dp inset on the left and right of each row
     * through item offsets, so each row also gets a 16dp gap above it.
     */
    override fun initRecyclerView() {
        val layoutParams = recyclerView.layoutParams
        if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
        }
        recyclerView.setBackgroundColor(Color.WHITE)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DisplayUtils.dip2px(this@MyFavoriteActivity, 16f)
                outRect.right = DisplayUtils.dip2px(this@MyFavoriteActivity, 16f)
                outRect.top = DisplayUtils.dip2px(this@MyFavoriteActivity, 16f)
            }
        })
    }

    /**
     * When refresh is true the page replaces the adapter contents, otherwise it is appended. A
     * null list is handed to the adapter as it is.
     */
    override fun onDataLoaded(list: MutableList<ListItemModel>?, refresh: Boolean) {
        if(refresh) {
            // Only ArticleMiddleFullVideoModel items get the click listener.
            list?.forEach {
                if(it is ArticleMiddleFullVideoModel) {
                    it.setItemClickListener(itemClickListener)
                }
            }
            adapter.setData(list)
            // The null check means a later refresh neither creates a second presenter nor adds a
            // duplicate scroll listener.
            if (presenter == null) {
                presenter = MyFavoritePresenter(this)
                initScrollListener()
            }
        } else {
            list?.forEach {
                if(it is ArticleMiddleFullVideoModel) {
                    it.setItemClickListener(itemClickListener)
                }
            }
            adapter.addData(list)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Fires for any video item registered in onDataLoaded: it stops the presenter, then opens the
     * detail screen with the item's id and source page.
     */
    val itemClickListener = object : BaseArticleModel.ItemClickListener {
        override fun onItemClick(model: BaseArticleModel) {
            stopPresenter()
            ArticleDetailActivity.start(this@MyFavoriteActivity, model.data.id, model.fromPage)
        }
    }

    /**
     * Forwards scroll state changes and scroll offsets to the presenter. It is called once, right
     * after the presenter is created.
     */
    fun initScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                presenter?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                presenter?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    fun stopPresenter() {
        presenter?.stop()
    }

    companion object {
        /**
         * Plain launcher with no extras, since the screen takes no arguments.
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, MyFavoriteActivity::class.java)
            context.startActivity(starter)
        }
    }
}
