/*
 * Shows toasts that use the app's own layouts instead of the default system look. Every public
 * entry point ends in showToastView, which inflates a layout and lets a callback fill in the
 * message text and an optional status icon before the toast is shown. Plain messages use
 * toast_custom_common, while error, warning and success messages use toast_custom_with_status with
 * an icon. Exceptions are caught and logged under TAG, so a bad context or a missing view gives no
 * toast and does not reach the caller.
 */
package app.html.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lorlanex.android.platform.R
import com.lorlanex.android.platform.utils.DisplayUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object ToastUtil {
    const val TAG = "ToastUtilV2"


    @JvmStatic
    fun showMessage(context: Context?, sequence: CharSequence?) {
        showCustomMessage(context, sequence)
    }

    /**
     * Error style: the status layout with the fail icon shown next to the text.
     */
    @JvmStatic
    fun showError(context: Context?, sequence: CharSequence?) {
        try {
            showStatusMessage(context, sequence, R.mipmap.toast_fail_ic)
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    /**
     * The warning icon id is passed, but showIcon=false hides the icon and gives the text extra
     * padding instead.
     */
    @JvmStatic
    fun showWarningNoIcon(context: Context?, sequence: CharSequence?) {
        try {
            showStatusMessage(context, sequence, R.mipmap.toast_warn_ic, false)
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    @JvmStatic
    fun showSuccess(context: Context?, sequence: CharSequence?) {
        try {
            showStatusMessage(context, sequence, R.mipmap.toast_success_ic)
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    @JvmStatic
    fun showWarning(context: Context?, sequence: CharSequence?) {
        try {
            showStatusMessage(context, sequence, R.mipmap.toast_warn_ic)
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    /**
     * 通过资源id显示Toast信息
     *
     * @param resId   String Id
     */
    @JvmOverloads
    @JvmStatic
    fun showMessageRes(act: Context, resId: Int, value: Int? = 0) {
        showCustomMessage(act, act.getString(resId))
    }



    /**
     * 显示带"+积分"的提示
     */
    @JvmOverloads
    @JvmStatic
    fun showScoreMessage(act: Context, sequence: CharSequence?, points: Int = 0) {
        // Null or empty text shows nothing, even when points is positive.
        if (TextUtils.isEmpty(sequence)) {
            return
        }
        if (points > 0) {
            // For "Done" and points 5 the text becomes "Done +5积分", which has length 9, and both
            // spans run from 4 to 7. They style " +5" and leave the last two characters unstyled.
            val builder = SpannableStringBuilder(sequence)
            builder.append(" +").append(points.toString()).append("积分")
            val length = sequence?.length ?: 0
            // The size 24 is in dip because the second argument is true.
            builder.setSpan(AbsoluteSizeSpan(24, true), length, builder.length - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#5A82FF")), length, builder.length - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The styled text is shown in the no-icon warning style, so it stands alone with the
            // wider padding.
            showWarningNoIcon(act, builder)
        } else {
            // With no positive points, the plain text is shown as a success toast with its icon.
            showSuccess(act, sequence)
        }
    }

    /**
     * 简单通用Toast
     */
    @JvmOverloads
    @JvmStatic
    fun showPlainMessage(context: Context?, sequence: CharSequence?, value: Int? = 0) {
        showCustomMessage(context, sequence)
    }

    /**
     * 默认样式的Toast
     */
    @JvmStatic
    fun showMessageDefault(context: Context?, sequence: CharSequence?) {
        showCustomMessage(context, sequence)
    }

    /**
     * 通过资源id显示默认样式的Toast
     */
    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        showCustomMessage(context, context.getString(resId))
    }

    /**
     * 自定义布局的Toast
     */
    private fun showCustomMessage(context: Context?, sequence: CharSequence?) {
        try {
            showToastView(context, R.layout.toast_custom_common) {
                val textView = it.findViewById<TextView>(R.id.tv_toast_msg)
                // Empty text leaves whatever text the layout itself gives tv_toast_msg.
                if (!TextUtils.isEmpty(sequence) && textView != null) {
                    textView.text = sequence
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    private fun showStatusMessage(context: Context?, sequence: CharSequence?, iconRes: Int, showIcon: Boolean = true) {
        try {
            showToastView(context, R.layout.toast_custom_with_status) {
                val textView = it.findViewById<TextView>(R.id.tv_toast_msg)
                if (!TextUtils.isEmpty(sequence) && textView != null) {
                    textView.text = sequence
                }
                // If the layout lacks iv_toast_status, the exception is caught in showToastView
                // before show(), so no toast appears.
                val icon = it.findViewById<ImageView>(R.id.iv_toast_status)!!
                if (showIcon) {
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(iconRes)
                } else {
                    icon.visibility = View.GONE
                    // Without the icon, the text gets padding of 16 horizontally and 11
                    // vertically, passed through DisplayUtils.dip2px, and is limited to 12 ems
                    // wide.
                    val hPadding = DisplayUtils.dip2px(context, 16f)
                    val vPadding = DisplayUtils.dip2px(context, 11f)
                    textView!!.maxEms = 12
                    textView.setPadding(hPadding, vPadding, hPadding, vPadding)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun showToastView(context: Context?, layoutRes: Int, gravity: Int = Gravity.CENTER, listener: ((View) -> Unit)? = null) {
        try {
            // A finishing activity gets no toast at all.
            if (context is Activity && context.isFinishing) {
                return
            }
            val toast = Toast(context)
            //兼容7.1.1的toast
            if (Build.VERSION.SDK_INT == 25) {
                ToastCompat.hook(toast)
            }
            // The root is inflated with no parent, and the listener fills it before it becomes the
            // toast's view.
            val root = LayoutInflater.from(context).inflate(layoutRes, null)
            listener?.invoke(root)
            toast.view = root
            // The offsets are zero, so the position comes from gravity alone; every method in this
            // object that calls this passes no gravity, so its toasts are centered.
            toast.setGravity(gravity, 0, 0)
            toast.show()
        } catch (e: Exception) {
            Log.e(TAG, "showToastWithView: ", e)
        }
    }

}

/**
 * 简单通用Toast，同ToastUtil.showPlainMessage
 */
fun showPlainMessage(context: Context?, sequence: CharSequence?) {
    ToastUtil.showPlainMessage(context, sequence)
}
