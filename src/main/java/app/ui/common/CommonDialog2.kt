/*
 * A dialog that can show a title, message, sub-message, custom view, close icon, and either
 * left/right buttons or a list of options. The setters store values in fields, and some also write
 * to the bound views at once. `updateViews`, run from `onCreate`, reads every field to set
 * visibility, texts and click handlers. Fields set only through the plain setters therefore take
 * effect only if set before the dialog is first created. `Builder` fills a `DialogParams`, and
 * `create` copies it into a new dialog through `DialogParams.apply` and then sets the cancel
 * behaviour. Button clicks report 1 (left) or 2 (right) through `DialogButtonListener`; option
 * clicks report the index and the item through `DialogOptionListener`.
 */
package app.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.http.state.DialogButton
import app.platform.databinding.CommonDialogV2Binding
import com.lorlanex.android.platform.R
import com.lorlanex.android.platform.widgets.DialogOptionItem

/**
 * 1.支持 标题、内容、左右 、自定义布局
 * 2.支持多个选项
 * 3.不与 Builder 模式直接耦合
 *
 */
class CommonDialog2(context: Context?) : Dialog(context!!, R.style.common_dialog) {

    /**
     * Inflated in `init` rather than `onCreate`, so setters that write straight to views work on a
     * dialog that has not been shown yet.
     */
    var binding: CommonDialogV2Binding

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var subMessage: CharSequence? = null
    private var rightText: CharSequence? = null
    private var leftText: CharSequence? = null
    private var options: List<DialogButton>? = null
    fun getOptions(): List<DialogButton>? {
        return options
    }

    fun setOptions(options: List<DialogButton>?) {
        this.options = options
    }

    private var closeText: CharSequence? = null
    fun getCloseText(): CharSequence? {
        return closeText
    }

    /**
     * Both overloads store the same field. Only whether it is null or empty matters: `updateViews`
     * never shows its text, and an empty value hides the close icon and the top image.
     */
    fun setCloseText(closeText: String?) {
        this.closeText = closeText
    }

    fun setCloseText(closeText: CharSequence?) {
        this.closeText = closeText
    }


    /** Custom Panel */

    private var customPanelView: View? = null
    /**
     * -1 means the layout's own top margin for the custom panel is kept. Any other value replaces
     * it in `updateViews`, but only when a custom view is set.
     */
    private var customPanelTopMargin = -1

    /**
     * Returns the `which` code (1) that the left button passes to its listener; `getRightResult`
     * returns 2.
     */
    fun getLeftResult() = resultLeft

    fun getRightResult() = resultRight

    /**
     * When false, a right-button click still calls the right listener but leaves the dialog open.
     */
    private var dismissOnRightClick = true
    private var leftListener: DialogButtonListener? = null
    private var rightListener: DialogButtonListener? = null
    private var optionListener: DialogOptionListener? = null
    private val resultLeft = 1
    private val resultRight = 2

    init {
        // Uses the dialog's own `layoutInflater`, so the views pick up the `common_dialog` theme
        // given to the superclass.
        binding = CommonDialogV2Binding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun getLeftText(): CharSequence? {
        return leftText
    }

    fun getRightText(): CharSequence? {
        return rightText
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored fields are applied only after the bound layout becomes the content view.
        setContentView(binding.root)
        updateViews()
    }

    override fun onStart() {
        super.onStart()
        // A GONE view cannot take focus, so this has no effect when there is no left text.
        binding.tvLeft.requestFocus()
    }

    /**
     * Does not call the superclass, so only `tvTitle` shows the title. The field is kept so that
     * `updateViews` can hide the view when the title is empty.
     */
    override fun setTitle(title: CharSequence?) {
        this.title = title
        binding.tvTitle.text = title
    }

    fun setMessage(message: CharSequence?) {
        this.message = message
        binding.tvMessage.text = message
    }

    fun setSubMessage(subMessage: CharSequence?) {
        this.subMessage = subMessage
        binding.tvSubMessage.text = subMessage
    }

    /**
     * The `apply*` variants write to the view at once; `setRightText` and `setLeftText` below only
     * store the field for `updateViews`.
     */
    fun applyRightText(rightText: CharSequence?) {
        this.rightText = rightText
        binding.tvRight.text = rightText
    }

    fun applyLeftText(leftText: CharSequence?) {
        this.leftText = leftText
        binding.tvLeft.text = leftText
    }

    fun setLeftText(leftText: CharSequence?) {
        this.leftText = leftText
    }

    fun setRightText(rightText: CharSequence?) {
        this.rightText = rightText
    }

    /**
     * Stores into the same field as `setOptions`.
     */
    fun setOptionList(options: List<DialogButton>?) {
        this.options = options
    }

    fun setLeftListener(leftListener: DialogButtonListener?) {
        this.leftListener = leftListener
    }

    fun setRightListener(rightListener: DialogButtonListener?) {
        this.rightListener = rightListener
    }

    fun setOptionListener(listener: DialogOptionListener?) {
        optionListener = listener
    }

    fun isDismissOnRightClick(): Boolean {
        return dismissOnRightClick
    }

    fun setDismissOnRightClick(dismissOnRightClick: Boolean) {
        this.dismissOnRightClick = dismissOnRightClick
    }

    /**
     * Each section is shown or hidden from its fields; `TextUtils.isEmpty` treats null and ""
     * alike. The custom view and option rows are added with `addView`, so each run adds them
     * again.
     */
    fun updateViews() {
        if (customPanelView == null) {
            binding.customPanel.visibility = View.GONE
        } else {
            binding.customPanel.visibility = View.VISIBLE
            // A view that already has a parent makes `addView` throw, so the custom view must be
            // detached before it is passed in.
            binding.customPanel.addView(customPanelView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))
            if (customPanelTopMargin != -1) {
                // The margin is applied only when the panel sits in a `ConstraintLayout`; with
                // other params it is silently skipped.
                val params = (binding.customPanel.layoutParams as? ConstraintLayout.LayoutParams)
                if (params != null) {
                    params.topMargin = customPanelTopMargin
                    binding.customPanel.layoutParams = params
                }
            }
        }
        if (TextUtils.isEmpty(closeText)) {
            binding.ivClose.visibility = View.GONE
            binding.ivTopImage.visibility = View.GONE
        } else {
            binding.ivClose.setOnClickListener {
                dismiss()
            }
            binding.ivClose.visibility = View.VISIBLE
            binding.ivTopImage.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
        // The content panel hides only when both texts are empty. For example, message "A" with a
        // null sub-message shows the panel with `tvMessage` set and `tvSubMessage` gone.
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(subMessage)) {
            binding.contentPanel.visibility = View.GONE
        } else {
            binding.contentPanel.visibility = View.VISIBLE
            if (TextUtils.isEmpty(message)) {
                // The non-empty branch sets the text but not the visibility, so the view keeps the
                // visibility the layout declares.
                binding.tvMessage.visibility = View.GONE
            } else {
                binding.tvMessage.text = message
            }
            if (TextUtils.isEmpty(subMessage)) {
                binding.tvSubMessage.visibility = View.GONE
            } else {
                binding.tvSubMessage.text = subMessage
            }
        }
        // For example, left "Cancel" with an empty right text shows `dividerCommon` and `tvLeft`,
        // and hides `dividerVertical` and `tvRight`.
        if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(rightText)) {
            binding.dividerCommon.visibility = View.GONE
            binding.tvLeft.visibility = View.GONE
            binding.tvRight.visibility = View.GONE
            binding.dividerVertical.visibility = View.GONE
        } else {
            binding.dividerCommon.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText)) {
                binding.dividerVertical.visibility = View.VISIBLE
            } else {
                binding.dividerVertical.visibility = View.GONE
            }
            if (TextUtils.isEmpty(leftText)) {
                binding.tvLeft.visibility = View.GONE
            } else {
                binding.tvLeft.visibility = View.VISIBLE
                binding.tvLeft.text = leftText
                // The left button always dismisses first and then reports `resultLeft`; it has no
                // flag like the right button's.
                binding.tvLeft.setOnClickListener {
                    dismiss()
                    if (leftListener != null) {
                        leftListener!!.onButtonClick(this, resultLeft)
                    }
                }
            }
            if (TextUtils.isEmpty(rightText)) {
                binding.tvRight.visibility = View.GONE
            } else {
                binding.tvRight.visibility = View.VISIBLE
                binding.tvRight.text = rightText
                binding.tvRight.setOnClickListener {
                    // Dismissal depends on `dismissOnRightClick`, which `DialogParams.apply` sets
                    // from its `dismissEnabled`.
                    if (isDismissOnRightClick()) {
                        dismiss()
                    }
                    if (rightListener != null) {
                        rightListener!!.onButtonClick(this, resultRight)
                    }
                }
            }
        }
        // Options replace the left/right buttons when present
        if (options != null && options!!.size > 0) {
            // This runs after the button logic, so options override the buttons but leave
            // `dividerCommon` as set above. For example, three options give three rows, and only
            // index 2 gets true as the last-row flag.
            binding.tvLeft.visibility = View.GONE
            binding.tvRight.visibility = View.GONE
            binding.dividerVertical.visibility = View.GONE
            binding.optionsContainer.visibility = View.VISIBLE
            for (i in options!!.indices) {
                val option = options!![i]
                // The loop index `i` and `option` are captured per row, so each click reports its
                // own position and item.
                val optionLayout = DialogOptionItem(context,
                    View.OnClickListener { v ->
                        if (optionListener != null) {
                            optionListener!!.onOptionClick(this@CommonDialog2, i, option)
                        }
                    },
                    i == options!!.size - 1)
                optionLayout.text = option.name
                binding.optionsContainer.addView(optionLayout)
            }
        } else {
            binding.optionsContainer.visibility = View.GONE
        }
    }

    fun setCustomView(view: View?) {
        customPanelView = view
    }

    fun setCustomPanelTopMargin(margin: Int) {
        customPanelTopMargin = margin
    }

    /**
     * Writes padding straight to the panel view, top `dp` and bottom `bp`, with left and right set
     * to zero.
     */
    fun setCustomPanelPadding(dp: Int, bp: Int) {
        binding.customPanel.setPadding(0, dp, 0, bp)
    }

    interface DialogButtonListener {
        /**
         * `which` is 1 for the left button and 2 for the right.
         */
        fun onButtonClick(dlg: CommonDialog2?, which: Int)
    }

    interface DialogOptionListener {
        /**
         * `which` is the option's index in the list given to `setOptionList`.
         */
        fun onOptionClick(dlg: CommonDialog2?, which: Int, item: DialogButton)
    }

    /**
     * Holds dialog settings until `apply` copies them into a `CommonDialog2`.
     */
    class DialogParams(mContext: Context) {

        private val context: Context

        fun getContext(): Context {
            return context
        }

        private var title: CharSequence? = null
        fun getTitle(): CharSequence? {
            return title
        }

        fun setTitle(title: CharSequence?) {
            this.title = title
        }

        private var message: CharSequence? = null
        private var subMessage: CharSequence? = null
        private var leftText: CharSequence? = null
        private var rightText: CharSequence? = null
        private var options: List<DialogButton>? = null
        fun getOptions(): List<DialogButton>? {
            return options
        }

        fun setOptions(options: List<DialogButton>?) {
            this.options = options
        }

        fun getCloseText(): String? {
            return closeText
        }

        fun setCloseText(closeText: String?) {
            this.closeText = closeText
        }

        private var closeText: String? = null

        /** Custom Panel */
        private var customView: View? = null
        fun getCustomView(): View? {
            return customView
        }

        fun setCustomView(customView: View?) {
            this.customView = customView
        }

        /**
         * Defaults to true; `apply` passes it to the dialog's `setDismissOnRightClick`.
         */
        private var dismissEnabled = true
        fun setMessage(message: CharSequence?) {
            this.message = message
        }

        fun setSubMessage(subMessage: CharSequence?) {
            this.subMessage = subMessage
        }

        fun setLeftText(leftText: CharSequence?) {
            this.leftText = leftText
        }

        fun setRightText(rightText: CharSequence?) {
            this.rightText = rightText
        }

        fun setDismissEnabled(dismissEnabled: Boolean) {
            this.dismissEnabled = dismissEnabled
        }

        /**
         * Defaults to false, so a built dialog cannot be cancelled unless `setCancelable(true)` is
         * called.
         */
        private var cancelable = false
        private var cancelableOnTouchOutside = false
        private var leftListener: DialogButtonListener? = null
        private var rightListener: DialogButtonListener? = null
        private var optionListener: DialogOptionListener? = null
        private var dismissOnRightClick = false

        fun setLeftListener(leftListener: DialogButtonListener?) {
            this.leftListener = leftListener
        }

        fun setRightListener(rightListener: DialogButtonListener?) {
            this.rightListener = rightListener
        }

        fun setOptionListener(listener: DialogOptionListener?) {
            optionListener = listener
        }

        fun setCancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        fun setCancelableOnTouchOutside(cancelableOnTouchOutside: Boolean) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside
        }

        fun setDismissOnRightClick(dismissOnRightClick: Boolean) {
            this.dismissOnRightClick = dismissOnRightClick
        }

        fun isDismissEnabled(): Boolean {
            return dismissEnabled
        }

        fun isCancelable(): Boolean {
            return cancelable
        }

        fun isCancelableOnTouchOutside(): Boolean {
            return cancelableOnTouchOutside
        }

        fun isDismissOnRightClick(): Boolean {
            return dismissOnRightClick
        }



        fun getLeftText(): CharSequence? {
            return leftText
        }

        fun getLeftListener(): DialogButtonListener? {
            return leftListener
        }

        fun getMessage(): CharSequence? {
            return message
        }

        fun getOptionListener(): DialogOptionListener? {
            return optionListener
        }


        fun getRightText(): CharSequence? {
            return rightText
        }

        fun getRightListener(): DialogButtonListener? {
            return rightListener
        }

        fun getSubMessage(): CharSequence? {
            return subMessage
        }

        init {
            this.context = mContext
        }

        /**
         * Null fields are skipped, so the dialog keeps its defaults. Each button listener is
         * copied only when its text is non-null, and the option listener only when options are
         * non-null. Texts go through `applyLeftText` and `applyRightText`, which write the views
         * immediately.
         */
        fun apply(dialog: CommonDialog2) {
            if (title != null) {
                dialog.setTitle(title)
            }
            if (message != null) {
                dialog.setMessage(message)
            }
            if (subMessage != null) {
                dialog.setSubMessage(subMessage)
            }
            if (customView != null) {
                dialog.setCustomView(customView)
            }
            if (leftText != null) {
                dialog.applyLeftText(leftText)
                dialog.setLeftListener(leftListener)
            }
            if (rightText != null) {
                dialog.applyRightText(rightText)
                dialog.setRightListener(rightListener)
            }
            if (closeText != null) {
                dialog.setCloseText(closeText)
            }
            if (options != null) {
                dialog.setOptionList(options)
                dialog.setOptionListener(optionListener)
            }
            // Copied in every case, so `dismissEnabled` rather than `dismissOnRightClick` decides
            // right-button dismissal.
            dialog.setDismissOnRightClick(dismissEnabled)
        }

    }

    /**
     * Each setter writes into one `DialogParams`, `p`, and returns the builder for chaining.
     */
    class Builder(context: Context) {
        private val p: DialogParams

        /**
         * Resource ids are resolved through the params' context when the setter is called, not
         * when the dialog is created.
         */
        fun setTitle(titleId: Int): Builder {
            p.setTitle(p.getContext().getText(titleId))
            return this
        }

        fun getP(): DialogParams {
            return p
        }

        fun setMessage(message: CharSequence?): Builder {
            p.setMessage(message)
            return this
        }

        fun setTitle(message: CharSequence?): Builder {
            p.setTitle(message)
            return this
        }

        fun setMessage(titleId: Int): Builder {
            p.setMessage(p.getContext().getText(titleId))
            return this
        }

        fun setCloseText(closeText: String?):Builder {
            p.setCloseText(closeText)
            return this
        }

        /**
         * Besides the message, this sets `dismissEnabled`, which decides whether the right button
         * closes the dialog.
         */
        fun setMessage(message: CharSequence?, dismissOnRightClick: Boolean): Builder {
            p.setMessage(message)
            p.setDismissEnabled(dismissOnRightClick)
            return this
        }

        fun setSubMessage(message: CharSequence?): Builder {
            p.setSubMessage(message)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            p.setCancelable(cancelable)
            return this
        }

        fun setCancelableOnTouchOutside(cancelable: Boolean): Builder {
            p.setCancelableOnTouchOutside(cancelable)
            return this
        }

        fun setCustomView(view: View?): Builder {
            p.setCustomView(view)
            return this
        }

        fun setLeftButton(resId: Int, listener: DialogButtonListener?): Builder {
            p.setLeftText(p.getContext().getText(resId))
            p.setLeftListener(listener)
            return this
        }

        fun setLeftButton(buttonStr: CharSequence?, listener: DialogButtonListener?): Builder {
            p.setLeftText(buttonStr)
            p.setLeftListener(listener)
            return this
        }

        fun setRightButton(resId: Int, listener: DialogButtonListener?): Builder {
            p.setRightText(p.getContext().getText(resId))
            p.setRightListener(listener)
            return this
        }

        fun setRightButton(buttonStr: CharSequence?, listener: DialogButtonListener?): Builder {
            p.setRightText(buttonStr)
            p.setRightListener(listener)
            return this
        }

        fun setRightButton(
            buttonStr: Int,
            listener: DialogButtonListener?,
            dismiss: Boolean,
        ): Builder {
            // Delegates to the resource-id overload and then sets `dismissEnabled`, so `dismiss` =
            // false keeps the dialog open on a right click.
            setRightButton(buttonStr, listener)
            p.setDismissEnabled(dismiss)
            return this
        }

        fun setRightButton(
            buttonStr: CharSequence?,
            listener: DialogButtonListener?,
            dismiss: Boolean,
        ): Builder {
            setRightButton(buttonStr, listener)
            p.setDismissEnabled(dismiss)
            return this
        }

        /**
         * Private, so options can reach the dialog only through this method inside `Builder`.
         */
        private fun setOptions(
            items: List<DialogButton>?,
            listener: DialogOptionListener?,
        ): Builder {
            p.setOptions(items)
            p.setOptionListener(listener)
            return this
        }

        /**
         * Builds the dialog, copies the params into it, and then sets whether it can be cancelled.
         * Touch-outside cancelling is turned on here only when `cancelable` is true.
         */
        fun create(): CommonDialog2 {
            val dialog = createDialog(p.getContext())
            p.apply(dialog)
            dialog.setCancelable(p.isCancelable())
            if (p.isCancelable()) {
                dialog.setCanceledOnTouchOutside(true)
            }
            return dialog
        }

        /**
         * Returns a plain `CommonDialog2`, so every `create` call gets a fresh instance.
         */
        fun createDialog(context: Context?): CommonDialog2 {
            return CommonDialog2(context)
        }

        fun show(): CommonDialog2 {
            // Every `show` call builds and shows a new dialog from the same params.
            val dlg = create()
            dlg.show()
            return dlg
        }

        init {
            p = DialogParams(context)
        }
    }

}
