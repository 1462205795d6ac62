/*
 * An edit text drawn with fake bold, switched on in the three-argument constructor after the
 * superclass setup; the other two constructors chain to it with null attributes and zero style
 * attribute.
 */
package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 以伪粗体绘制文字的输入框
 */
public class MediumBoldEditText extends AppCompatEditText {
    public MediumBoldEditText(Context context) {
        this(context, null);
    }

    public MediumBoldEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setFakeBoldText(true);
    }
}
