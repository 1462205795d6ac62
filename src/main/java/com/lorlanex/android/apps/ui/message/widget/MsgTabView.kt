/*
 * A ConstraintLayout tab with a bottom padding that inflates its own label, icon and badge
 * children and changes their visibility. Builder collects an icon, text, a hide-text flag and a
 * badge count, then creates the view and applies them all at once. It turns the count into badge
 * text or hides the badge. The hide-text flag is read only inside setSelected, so the label
 * disappears only while the tab is selected and the flag is set.
 */
package com.lorlanex.android.apps.ui.message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorlanex.android.apps.R
import com.lorlanex.android.canvasbg.widget.CanvasTextView
import com.lorlanex.android.platform.utils.DisplayUtils

class MsgTabView @JvmOverloads constructor(context: Context,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var textView: TextView? = null
    private var badgeView: CanvasTextView? = null
    private var iconView: ImageView? = null
    private var hideText = false

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Inflating with this as the root attaches the layout's children directly, so the
        // findViewById calls below can find them. If an id is missing, its field stays null and
        // the matching setter does nothing.
        LayoutInflater.from(context).inflate(R.layout.msg_tab_view, this)
        setPadding(0, 0, 0, DisplayUtils.dip2px(context, 2f))

        textView = findViewById(R.id.text)
        badgeView = findViewById(R.id.tv_sys_msg_num)
        iconView= findViewById(R.id.image)
    }

    fun hideBadger() {
        badgeView?.visibility = GONE
    }

    /**
     * This only stores the flag. The label's visibility changes on the next setSelected call, not
     * here.
     */
    fun setHideText(hideText: Boolean) {
        this.hideText = hideText
    }

    fun setIcon(resId: Int) {
        iconView?.setImageResource(resId)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected && hideText) {
            textView?.visibility = GONE
        } else {
            textView?.visibility = VISIBLE
        }
    }

    fun setText(text: String?) {
        textView?.text = text
    }

    fun showBadger() {
        badgeView?.visibility = VISIBLE
    }

    class Builder(private val mContext: Context) {
        private var iconResId: Int = 0
        private var badgeCount: Long = 0
        private var text: String? = null
        private var hideText = false

        fun setBadgeCount(count: Long?): Builder {
            this.badgeCount = count ?: 0
            return this
        }

        fun setText(text: String?): Builder {
            this.text = text
            return this
        }

        fun setHideText(hideText: Boolean): Builder {
            this.hideText = hideText
            return this
        }

        fun setIconResId(resId: Int): Builder {
            this.iconResId = resId
            return this
        }

        fun build(): MsgTabView {
            val tabView = MsgTabView(mContext)
            tabView.setIcon(iconResId)
            tabView.setText(text)
            tabView.setHideText(hideText)
            // A zero, negative or null count hides the badge. Counts above 99 are capped: 150
            // shows "99+", while 7 shows "7".
            if (badgeCount > 0) {
                tabView.showBadger()
                tabView.badgeView?.text = if (badgeCount > 99) "99+" else badgeCount.toString()
            } else {
                tabView.hideBadger()
            }
            return tabView
        }
    }
}
