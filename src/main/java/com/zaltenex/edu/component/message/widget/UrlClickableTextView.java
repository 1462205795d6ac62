/*
 * Sets text, then turns web addresses in it into links that taps open through the movement method.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text whose web links can be tapped.
 */
public class UrlClickableTextView extends TextView {

    public UrlClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setData(CharSequence text) {
        setText(text);
        // Must follow setText, since Linkify scans the text already set.
        Linkify.addLinks(this, Linkify.WEB_URLS);
    }
}
