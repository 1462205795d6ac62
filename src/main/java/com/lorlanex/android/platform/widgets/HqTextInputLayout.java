package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The input frame of the login screens' fields; the screens use it as a plain TextInputLayout.
 */
public class HqTextInputLayout extends TextInputLayout {

    public HqTextInputLayout(Context context) {
        super(context);
    }

    public HqTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
