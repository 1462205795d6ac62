package com.zaltenex.edu.module.discuss.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenex.edu.module.title.widget.MarqueeNotice;

/**
 * The notice marquee above the portrait discussion: the title bar's MarqueeNotice.
 */
public class DiscussMarqueeNotice extends MarqueeNotice {

    public DiscussMarqueeNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
