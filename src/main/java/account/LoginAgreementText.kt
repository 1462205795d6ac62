/*
 * Builds one styled login agreement sentence from plain text and two clickable, colored,
 * non-underlined segments. The segments open the user agreement URL and the privacy policy URL
 * from AccountConfig in a browser. Each URL is read from the config when the segment is tapped,
 * not when the text is built.
 */
package account

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.account.AccountConfig
import app.route.RouteNavigator

/**
 * 登录时协议账户统一文案
 */
object LoginAgreementText {

    /**
     * 自定义用户协议按钮
     */
    class UserAgreementSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The super call applies the default link styling, and this line then drops only the
            // underline; the color set by the ForegroundColorSpan in buildAgreementText still
            // applies.
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val context = widget.context
            // The URL is looked up on each click, so a config change made after the text was built
            // is still honored.
            RouteNavigator.openBrowser(context, AccountConfig.getConfig().userAgreementUrl)
        }
    }

    /**
     * 自定义隐私政策点击span
     */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val context = widget.context
            RouteNavigator.openBrowser(context, AccountConfig.getConfig().privacyPolicyUrl)
        }
    }

    fun buildAgreementText(): CharSequence {
        val text = SpannableStringBuilder("登录代表你已阅读并同意")
        var privacy = SpannableString("星河学堂用户协议服务")
        // Both spans cover the whole segment, and EXCLUSIVE_EXCLUSIVE keeps text appended at
        // either edge (the "、" or the trailing phrase) outside the clickable and colored range.
        privacy.setSpan(UserAgreementSpan(), 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacy.setSpan(ForegroundColorSpan(-0xaaaaab), 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(privacy).append("、")
        privacy = SpannableString("隐私政策")
        privacy.setSpan(PrivacyPolicySpan(), 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacy.setSpan(ForegroundColorSpan(-0xaaaaab), 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(privacy).append("并使用本机号码登录")

        // Clicks only reach the spans when the hosting TextView uses a link movement method such
        // as LinkMovementMethod.
        return text
    }
}
