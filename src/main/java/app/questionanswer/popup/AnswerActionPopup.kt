/*
 * Shows a small content-sized popup with two options. Tapping either option calls the matching
 * ActionListener method, if one is set, and then dismisses the popup. showAtAnchor passes 0.4f to
 * setBackgroundAlpha, and the dismiss override passes 1f back.
 */
package app.questionanswer.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.binding.SortWindowBinding
import app.ui.common.BasePopup
import com.lorlanex.android.platform.utils.DisplayUtils

class AnswerActionPopup(context: Context?) : BasePopup(context) {

    val binding: SortWindowBinding = SortWindowBinding.inflate(LayoutInflater.from(mContext))

    init {
        setupListeners()
    }

    private fun setupListeners() {
        setupContentView(binding.root)
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isOutsideTouchable = true
        binding.tvDefaultSort.setOnClickListener {
            listener?.onFirstClick()
            dismiss()
        }

        binding.tvNewest.setOnClickListener {
            listener?.onSecondClick()
            dismiss()
        }
    }

    fun showAtAnchor(anchor: View?) {
        setBackgroundAlpha(0.4f)
        // Places the popup from the bottom-right corner of the anchor's window, 8dp in from the
        // right and 55dp up from the bottom.
        showAtLocation(anchor, Gravity.RIGHT or Gravity.BOTTOM, DisplayUtils.dip2px(8f), DisplayUtils.dip2px(55f))
    }

    override fun dismiss() {
        super.dismiss()
        setBackgroundAlpha(1f)
    }

    /**
     * Set after construction; while it is null, tapping an option only dismisses the popup.
     */
    var listener: ActionListener? = null

    interface ActionListener {
        fun onFirstClick()
        fun onSecondClick()
    }
}
