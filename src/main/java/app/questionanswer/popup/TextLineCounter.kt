/*
 * Predicts how many lines a TextView will show at a given outer width by building a StaticLayout
 * that copies the view's text, paint, spacing, padding and ellipsize settings. countLines removes
 * the compound paddings and uses the Builder path on API 23 and up, or the deprecated constructor
 * below that. It then caps the laid-out count at the view's maxLines.
 */
package app.questionanswer.popup

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.widget.TextView
import androidx.annotation.RequiresApi

class TextLineCounter {

    companion object {

        @Suppress("deprecation")
        private fun createStaticLayout(view: TextView, width: Int): StaticLayout {
            // The final argument reuses the available width as the ellipsized width.
            return StaticLayout(view.text, 0, view.text.toString().length, view.paint, width,
                    Layout.Alignment.ALIGN_NORMAL, view.lineSpacingMultiplier, view.lineSpacingExtra,
                    view.includeFontPadding, view.ellipsize, width)
        }

        @RequiresApi(Build.VERSION_CODES.M)
        private fun createBuilderLayout(view: TextView, width: Int): StaticLayout {
            val builder = StaticLayout.Builder.obtain(view.text, 0, view.text.toString().length, view.paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                    .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
                    .setIncludePad(view.includeFontPadding)
                    .setBreakStrategy(view.breakStrategy)
                    .setHyphenationFrequency(view.hyphenationFrequency)
                    .setMaxLines(if (view.maxLines == -1) java.lang.Integer.MAX_VALUE else view.maxLines)
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setJustificationMode(view.justificationMode)
            }
            // Ellipsizing is applied only when the view has no key listener, so editable text is
            // laid out in full.
            if (view.ellipsize != null && view.keyListener == null) {
                builder.setEllipsize(view.ellipsize).setEllipsizedWidth(width)
            }
            return builder.build()
        }

        @Suppress("deprecation")
        fun countLines(textView: TextView, width: Int): Int {
            // The width passed in covers the whole view; for example, 500 with 20 left and 20
            // right compound padding leaves 460 for the text.
            val availableWidth = width - textView.compoundPaddingLeft - textView.compoundPaddingRight
            val layout: StaticLayout? = if (Build.VERSION.SDK_INT >= 23) {
                createBuilderLayout(textView, availableWidth)
            } else {
                createStaticLayout(textView, availableWidth)
            }

            var realLine = layout?.lineCount ?: 0
            // Returns the smaller of the laid-out count and maxLines; for example, 5 laid-out
            // lines with maxLines 3 gives 3.
            if (textView.maxLines == -1 || textView.maxLines > realLine) {
                return realLine
            } else {
                return textView.maxLines
            }
        }
    }
}
