/*
 * Footer for a horizontal refresh layout that draws nothing itself and acts only when the user
 * releases a drag. On initialization it keeps the kernel and turns off automatic load-more, so
 * loading starts only from a release. On release it snaps the layout back by setting the state to
 * None and then LoadFinish. It then calls the load-more listener held by an enclosing
 * CustomRefreshHorizontal, if the layout sits directly inside one. Horizontal drag, movement,
 * colour and no-more-data callbacks are all left empty.
 */
package com.lorlanex.android.apps.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.lorlanex.android.platform.widgets.pullrefresh.CustomRefreshHorizontal
import com.scwang.smartrefresh.horizontal.SmartRefreshImpl

import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class RelationAppFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    RefreshFooter {

    private var mRefreshKernel: RefreshKernel? = null

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate style moves the footer along with the content instead of stretching or fixing
        // it.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Zero means the layout does not wait before finishing.
        return 0// 延迟时间
    }

    override fun onInitialized(kernel: RefreshKernel, extraHeight: Int, headerHeight: Int) {
        mRefreshKernel = kernel
        kernel.refreshLayout.setEnableAutoLoadMore(false)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    // Dragging | Reset | Refreshing
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, extraHeight: Int, headerHeight: Int) {
        // The kernel is set only in onInitialized, so a release before that does nothing.
        if (mRefreshKernel != null) {
            // 主动回弹
            mRefreshKernel?.setState(RefreshState.None)
            mRefreshKernel?.setState(RefreshState.LoadFinish)
            if (refreshLayout is SmartRefreshImpl) {
                val parent = refreshLayout.parent
                // The listener is reached only when the refresh layout is a SmartRefreshImpl whose
                // direct parent is a CustomRefreshHorizontal.
                if (parent is CustomRefreshHorizontal) {
                    parent.onLoadMoreListener?.onLoadMore(refreshLayout)
                }
            }
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extraHeight: Int) {

    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returning false reports that the no-more-data state was not applied.
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

}
