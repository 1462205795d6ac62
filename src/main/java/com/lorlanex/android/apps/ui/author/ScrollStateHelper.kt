package com.lorlanex.android.apps.ui.author

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns an AppBarLayout's offsets into header states: fully expanded, expanding, collapsing,
 * fully collapsed. The listener hears each state once, when it is entered. An offset between the
 * ends that equals the previous one has no direction and is reported as the placeholder state.
 */
class ScrollStateHelper : AppBarLayout.OnOffsetChangedListener {

    interface Listener {
        fun onFullyExpanded()
        fun onExpanding()
        fun onCollapsing()
        fun onPlaceholder()
        fun onFullyCollapsed()
    }

    private enum class State { EXPANDED, EXPANDING, COLLAPSING, PLACEHOLDER, COLLAPSED }

    private var listener: Listener? = null
    private var state: State? = null
    private var lastOffset: Int? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrolled = abs(verticalOffset)
        val previous = lastOffset
        lastOffset = scrolled
        val newState = when {
            scrolled == 0 -> State.EXPANDED
            scrolled >= appBarLayout.totalScrollRange -> State.COLLAPSED
            previous == null || previous == scrolled -> State.PLACEHOLDER
            scrolled < previous -> State.EXPANDING
            else -> State.COLLAPSING
        }
        if (newState == state) return
        state = newState
        val l = listener ?: return
        when (newState) {
            State.EXPANDED -> l.onFullyExpanded()
            State.EXPANDING -> l.onExpanding()
            State.COLLAPSING -> l.onCollapsing()
            State.PLACEHOLDER -> l.onPlaceholder()
            State.COLLAPSED -> l.onFullyCollapsed()
        }
    }
}
