package com.lorlanex.android.apps.ui.home.index.widget.viewpager2banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Auto-scrolling banner on a ViewPager2. The adapter set on it is wrapped so the pages loop (a
 * copy of the last page sits before the first and a copy of the first after the last), and the
 * banner turns to the next page every [autoTurningTime] ms while it is attached and not touched.
 * A single page neither loops nor turns. Unless its height is given exactly, the height is the
 * width times [heightRatio].
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager2: ViewPager2 = ViewPager2(context)

    /** Time between two automatic turns, in milliseconds. */
    private val autoTurningTime: Long = 3000L

    /** Height over width, used when the height is not given exactly. */
    private val heightRatio: Float = 0.4f

    private var realAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private val loopAdapter = LoopAdapter()
    private var isTurning = false

    private val realObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            onRealDataChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onRealDataChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onRealDataChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onRealDataChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onRealDataChanged()
        }
    }

    private val turningTask = object : Runnable {
        override fun run() {
            if (isTurning && realCount() > 1) {
                viewPager2.currentItem = viewPager2.currentItem + 1
                postDelayed(this, autoTurningTime)
            }
        }
    }

    init {
        viewPager2.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewPager2.adapter = loopAdapter
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Once a turn onto a copy settles, jump without animation to the page it copies.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val count = realCount()
                    if (count > 1) {
                        when (viewPager2.currentItem) {
                            0 -> viewPager2.setCurrentItem(count, false)
                            count + 1 -> viewPager2.setCurrentItem(1, false)
                        }
                    }
                }
            }
        })
        addView(viewPager2)
    }

    /**
     * Shows the pages of [adapter], starting at its first page, and starts turning when it has
     * more than one.
     */
    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        realAdapter?.unregisterAdapterDataObserver(realObserver)
        realAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        realAdapter?.registerAdapterDataObserver(realObserver)
        onRealDataChanged()
    }

    private fun startTurning() {
        stopTurning()
        if (realCount() > 1) {
            isTurning = true
            postDelayed(turningTask, autoTurningTime)
        }
    }

    private fun stopTurning() {
        isTurning = false
        removeCallbacks(turningTask)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A finger on the banner holds the turning, which starts over when it lifts.
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> stopTurning()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> startTurning()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTurning()
    }

    override fun onDetachedFromWindow() {
        stopTurning()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width * heightRatio).toInt()
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun onRealDataChanged() {
        loopAdapter.notifyDataSetChanged()
        viewPager2.setCurrentItem(if (realCount() > 1) 1 else 0, false)
        if (isAttachedToWindow) {
            startTurning()
        } else {
            stopTurning()
        }
    }

    private fun realCount(): Int = realAdapter?.itemCount ?: 0

    private fun toRealPosition(position: Int): Int {
        val count = realCount()
        if (count <= 1) return position
        return (position - 1 + count) % count
    }

    /** The adapter ViewPager2 shows: the real pages plus the two copies when there are several. */
    private inner class LoopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            val count = realCount()
            return if (count > 1) count + 2 else count
        }

        override fun getItemViewType(position: Int): Int {
            return realAdapter!!.getItemViewType(toRealPosition(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return realAdapter!!.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            realAdapter!!.onBindViewHolder(holder, toRealPosition(position))
        }
    }
}
