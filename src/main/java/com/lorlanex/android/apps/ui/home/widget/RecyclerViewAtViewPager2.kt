/*
 * Keeps horizontal swipes inside this list while it can still scroll that way, and hands them to
 * the enclosing pager once it reaches an edge. On each touch event it tells its parent whether
 * interception is allowed before passing the event on to the normal RecyclerView handling. The
 * down event records the start point, and move events compare the distance from it. The overridden
 * requestDisallowInterceptTouchEvent keeps the last value asked for by a child, which move events
 * then read. Setting isDispatch to false skips all of this.
 */
package com.lorlanex.android.apps.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * 和viewpager2 嵌套水平滑动的recyclerview
 */
class RecyclerViewAtViewPager2 : RecyclerView {

    /**
     * 手指按下的位置x坐标
     */
    private var startX = 0
    /**
     * 手指按下的位置y坐标
     */
    private var startY = 0
    /**
     * 是否处理与父控件的滑动冲突，false 时不干预父控件的拦截
     */
    var isDispatch = true
    /**
     * 最近一次 requestDisallowInterceptTouchEvent 传入的值
     */
    private var disallowIntercept: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isDispatch) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = ev.x.toInt()
                    startY = ev.y.toInt()
                    //请求父控件及祖宗控件不要拦截事件  true 不拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val endX = ev.x.toInt()
                    val endY = ev.y.toInt()

                    val dx: Int = endX - startX
                    // A move counts as horizontal only when the horizontal distance is strictly
                    // greater than the vertical one. For a move from x=100 to x=70,
                    // canScrollHorizontally(30) asks whether content remains to the right. If it
                    // does, the parent stays blocked; at the end of the list it returns false and
                    // the pager may take over.
                    if (abs(dx) > abs(endY - startY))
                        if (disallowIntercept) {
                            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX))
                        }
                    else {
                        // Vertical or diagonal-equal moves keep the parent blocked.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Releases the parent on both cancel and up, so the next gesture starts unblocked
                // until its own down event.
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Every event still reaches the normal RecyclerView handling, whatever was requested of
        // the parent.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 记录子控件请求的不拦截标记，再交给父类处理
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
