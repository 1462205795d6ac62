/*
 * Draws its text with the paint's synthetic bold instead of a bold typeface; both shorter
 * constructors pass on to the three-argument one.
 */
package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 以伪粗体绘制文字的文本
 */
public class MediumBoldTextView extends AppCompatTextView {
    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so the typeface from the attributes stays; a later setTypeface call
        // with a non-zero style resets this flag.
        getPaint().setFakeBoldText(true);
    }
}
