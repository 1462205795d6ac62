/*
 * Decides once per gesture whether a drag belongs to this horizontal refresh layout or to its
 * parent. On touch-down, dispatchTouchEvent sets the intercepting flag and asks the parent not to
 * intercept. On the first move that passes touchSlop from the down point, it keeps that request
 * for mostly horizontal drags and releases it for mostly vertical ones. It then clears the flag,
 * so later moves leave the parent's policy alone. lastX and lastY carry the reference point from
 * one event to the next, and every event still reaches the superclass.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 横向刷新布局，处理与父容器之间的手势冲突
 * 增加标记位（PS：只有滑动的时候才需要改变父亲的拦截策略，在down的时候添加标记位，在up的时候清空标记位）
 * <p/>
 * 思路：
 * 在触摸事件分发的 view 中，增加成员变量，down的时候置成true，move的时候比较后若是竖向的交给父容器，横向的由自身处理；
 * up 时清零，如果是ACTION_CANCEL事件也是置成false
 */

public class CustomRefreshHorizontal extends SmartRefreshHorizontal {

    /**
     * True from touch-down until this gesture's direction is decided, or until the gesture ends or
     * is cancelled. While it is true, lastX and lastY stay at the down point.
     */
    public boolean intercepting = false;

    /**
     * Raw screen X of the reference point. It is set on touch-down, and on every event once
     * intercepting is false.
     */
    public int lastX = 0;

    public int lastY = 0;

    /**
     * Scaled touch slop in pixels from ViewConfiguration. A drag must move more than this on
     * either axis before its direction is decided.
     */
    public int touchSlop;

    public CustomRefreshHorizontal(Context context) {
        this(context, null);
    }

    public CustomRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Kept alongside the copy the superclass stores, so getOnLoadMoreListener can hand it back.
     */
    public OnLoadMoreListener loadMoreListener;

    //父容器存在时设置其是否允许拦截触摸事件
    private void setParentDisallowIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Stores the listener before delegating, so getOnLoadMoreListener returns exactly what was
        // passed in. The superclass result is returned for chaining.
        loadMoreListener = listener;
        return super.setOnLoadMoreListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Screen-relative coordinates keep the distances comparable across events even if this
        // view itself is offset.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        // These locals start at zero on every event, so the += below simply sets the distance from
        // the reference point.
        int distanceX = 0;
        int distanceY = 0;

        // getAction() is compared unmasked, so secondary-pointer events fall to default and can
        // only move the reference point.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: // touch 的时候设置拦截的标识
                intercepting = true;

                // 设置不允许拦截，让后续的touch事件 move/up 直接到达当前这个view，不会被父容器拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE: // 移动时判断滑动方向
                // 若有拦截标识
                if (intercepting) {
                    // The distances are measured from the touch-down point. With a slop of
                    // 8, a drag of 10 across and 4 down counts as horizontal; a tie also counts as
                    // horizontal.
                    distanceX += Math.abs(x - lastX);
                    distanceY += Math.abs(y - lastY);
                    // 取消拦截标识 & 设置父view的拦截策略
                    if (intercepting && (distanceX > touchSlop || distanceY > touchSlop)) {
                        // 横向滑动由自身处理，竖向滑动交还父容器
                        if (distanceX >= distanceY) {
                            // 父容器不拦截
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }

                        // Clearing the flag makes the decision final for this gesture. Later moves
                        // skip the check, and the reference point then follows each event.
                        intercepting = false;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL: // 事件被取消，清除标记位
                // Only the flag is cleared. The parent's intercept request is left as it was on
                // cancel and on up.
                intercepting = false;
                break;

            case MotionEvent.ACTION_UP: // 抬起时清除标记位
                intercepting = false;
                break;

            default:
                break;

        }

        // Kept at the touch-down point while the direction is undecided, so slow drags still
        // accumulate past the slop.
        if (!intercepting || ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }

        // The refresh behaviour itself still gets every event. This override only steers the
        // parent's intercept policy.
        return super.dispatchTouchEvent(ev);
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        // Null until setOnLoadMoreListener has been called.
        return loadMoreListener;
    }
}
