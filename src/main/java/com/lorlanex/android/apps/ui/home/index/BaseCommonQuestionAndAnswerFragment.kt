/*
 * Base for paged ListItem lists: a refreshed page replaces the adapter data, any other page is
 * appended, and each resume calls the refresh layout's autoRefresh until a refreshed page has
 * arrived. initData zeroes the recycler's horizontal margins, gives every row 16dp top, left and
 * right insets, and then sets decorationAdded. No click listeners or video player are set up here.
 */
package com.lorlanex.android.apps.ui.home.index

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.apps.common.BasePageDataFragment
import com.lorlanex.android.platform.utils.DisplayUtils
import app.http.state.ListItem

abstract class BaseCommonQuestionAndAnswerFragment : BasePageDataFragment<ListItem>() {

    var decorationAdded = false
    var dataLoaded: Boolean = false

    override fun setListData(datas: MutableList<ListItem>?, refresh: Boolean) {
        if (refresh) {
            // Only a refresh sets this, so appended pages alone never stop the auto refresh.
            dataLoaded = true
            // 设置数据
            adapter?.setData(datas)
        } else {
            adapter?.addData(datas)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // dataLoaded is only set by a refreshed page, so autoRefresh() is called on each resume until one
        // arrives.
        if (!dataLoaded) {
            refreshLayout?.getmSmartRefreshLayout()?.autoRefresh()
        }
    }

    override fun initData() {
        super.initData()
        recyclerView.isNestedScrollingEnabled = true
        // Only margin-based params are changed; the 16dp insets below then set the side spacing.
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
                outRect.top = DisplayUtils.dip2px(this@BaseCommonQuestionAndAnswerFragment.context, 16f)
                outRect.left = DisplayUtils.dip2px(this@BaseCommonQuestionAndAnswerFragment.context, 16f)
                outRect.right = DisplayUtils.dip2px(this@BaseCommonQuestionAndAnswerFragment.context, 16f)
            }
        })
        // Set after the decoration is added; initData does not check it, so each call adds another
        // decoration.
        decorationAdded = true
    }

}
