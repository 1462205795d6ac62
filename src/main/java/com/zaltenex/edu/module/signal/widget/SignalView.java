/*
 * Image view that shows a signal-strength icon, starting at SignalLevel.VeryGood whichever
 * constructor builds it.
 */
package com.zaltenex.edu.module.signal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zaltenex.edu.R;

import f.j.c.p.signal.level.SignalLevel;

public class SignalView extends ImageView {
    public SignalView(Context context) {
        super(context);
        initLevel();
    }

    private void initLevel() {
        setLevel(SignalLevel.VeryGood);
    }

    public SignalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLevel();
    }

    public SignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLevel();
    }

    /**
     * The level's ordinal indexes five drawables, so ordinal 0 shows lc_title_signal_1 and ordinal
     * 4 lc_title_signal_5; an ordinal above 4 throws ArrayIndexOutOfBoundsException. A null level
     * leaves the current icon unchanged.
     */
    public void setLevel(SignalLevel level) {
        if (level == null) return;
        int[] signalLevels = new int[] {
                R.drawable.lc_title_signal_1,
                R.drawable.lc_title_signal_2,
                R.drawable.lc_title_signal_3,
                R.drawable.lc_title_signal_4,
                R.drawable.lc_title_signal_5,
        };

        setImageResource(signalLevels[level.ordinal()]);
    }
}
