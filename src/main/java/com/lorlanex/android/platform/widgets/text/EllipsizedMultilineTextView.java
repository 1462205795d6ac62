/*
 * Builds a shortened copy of multi-line text whose last visible line ends with caller-supplied
 * text instead of a plain ellipsis, then shows it on the view and returns it. The text is laid
 * out, using the view's own layout or a StaticLayout at availableWidth minus the compound padding.
 * Everything before line maxLines-1 is kept, and the rest is squeezed into one line with
 * TextUtils.ellipsize. Trailing characters are then trimmed until the replacement fits. Spans from
 * the original are reapplied up to the new length, and the maxLines field, filled by setMaxLines,
 * must be positive for any cutting to happen.
 */
package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 多行文本在最后一行末尾以指定文本代替省略号进行折叠展示的自定义TextView
 */
public class EllipsizedMultilineTextView extends AppCompatTextView {
    public static final int MAX_LINES_UNSET = -1;
    public static final String ELLIPSIS = "…";
    /**
     * Line limit recorded by setMaxLines; its default of 0, like MAX_LINES_UNSET, turns truncation
     * off.
     */
    public int maxLines; // 最大行数

    public EllipsizedMultilineTextView(@NonNull Context context) {
        super(context);
    }

    public EllipsizedMultilineTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizedMultilineTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param original 原始文本
     * @param availableWidth 可用宽度(EllipsizedMultilineTextView概念上的)
     * @param ellipsizedText 用于替换末尾省略符的文本
     * @return 若最后一行被截断，返回[原始文本前(maxLines-1)行 + 截断后的最后一行 + ellipsizedText]；否则返回原始文本内容
     */
    public CharSequence ellipsizeLastLine(CharSequence original,
                                          int availableWidth,
                                          CharSequence ellipsizedText) {
        if (original == null || original.length() == 0) {
            return original;
        }

        // The full text is set with no ellipsize mode so line breaks are measured on the whole
        // string, not on a previously shortened one.
        setEllipsize(null);
        setText(original);

        // Without a line limit, unset (-1) or never set (0), the full text is set and returned
        // untruncated.
        if (maxLines == MAX_LINES_UNSET || maxLines == 0) {
            return original;
        }

        Layout layout = getLayout();
        // getLayout is null before the view has been laid out, so a layout is built with no extra
        // line spacing at the width left after the left and right compound padding.
        if (layout == null) {
            int textViewAvailWidth = availableWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
            layout = new StaticLayout(original, 0, original.length(), getPaint(), textViewAvailWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        }

        // Text that already fits within maxLines lines is returned unchanged.
        if (layout.getLineCount() <= maxLines) {
            return original;
        }
        int lastLineStart = layout.getLineStart(maxLines - 1);
        CharSequence lastLine = original.subSequence(lastLineStart, original.length());

        // Everything from the last shown line to the end is squeezed into one line of
        // availableWidth minus the compound padding.
        CharSequence lastLineEllipsized = TextUtils.ellipsize(lastLine, getPaint(), availableWidth - getCompoundPaddingLeft() - getCompoundPaddingRight(), TextUtils.TruncateAt.END);
        SpannableStringBuilder appended = new SpannableStringBuilder();
        // The prefix is copied as a String, so its spans are lost here and restored by the span
        // loop below.
        appended.append(original.toString(), 0, lastLineStart);

        if (!TextUtils.isEmpty(lastLineEllipsized)) {
            // TextUtils.ellipsize adds the "…" only when it had to cut, so this check tells a cut
            // tail from one that fit.
            if (lastLineEllipsized.toString().endsWith(ELLIPSIS)) {
                float ellipsizedTextWidth = getPaint().measureText(ellipsizedText.toString());
                int count = ellipsizedText.length();
                // count starts at the replacement's length and grows one character at a time until
                // the removed end, ellipsis included, is at least as wide; e.g. if the replacement
                // measures 40px and the last 4 characters measure 32px, count rises to 5, 6 and so
                // on until the measured end reaches 40px.
                CharSequence sub = lastLineEllipsized.subSequence(lastLineEllipsized.length() - count, lastLineEllipsized.length());
                float mesuredWidth = getPaint().measureText(sub.toString());
                while (mesuredWidth < ellipsizedTextWidth) {
                    count++;
                    sub = lastLineEllipsized.subSequence(lastLineEllipsized.length() - count, lastLineEllipsized.length());
                    mesuredWidth = getPaint().measureText(sub.toString());
                }

                appended.append(lastLineEllipsized.subSequence(0, (lastLineEllipsized.length() - count)));
                appended.append(ellipsizedText);
            } else {
                // The tail fit on one line, so it is kept whole and no replacement text is added.
                appended.append(lastLineEllipsized);
            }
        }

        if (original instanceof Spanned) {
            Spanned sp = (Spanned) original;
            Object[] spans = sp.getSpans(0, sp.length(), Object.class);
            // Spans go back at their original offsets, which still line up because characters were
            // only removed from the end.
            int textLength = appended.length();
            for (Object span : spans) {
                int start = sp.getSpanStart(span);
                int end = sp.getSpanEnd(span);
                int flags = sp.getSpanFlags(span);
                // Spans starting past the new end are dropped, the rest are clipped to it, and one
                // starting exactly at the end becomes zero-length.
                if (start <= textLength) {
                    appended.setSpan(span, start, Math.min(end, textLength), flags);
                }
            }
        }

        setText(appended);
        return appended;
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        // Kept locally because ellipsizeLastLine reads this value rather than asking the
        // superclass.
        this.maxLines = maxLines;
    }
}
