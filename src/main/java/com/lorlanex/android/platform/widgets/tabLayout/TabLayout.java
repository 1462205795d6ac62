package com.lorlanex.android.platform.widgets.tabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

/**
 * Material TabLayout that also tells the horizontal scroll that centres a given tab, so callers can
 * restore the strip's position after the tabs are rebuilt.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scroll x that centres the tab at {@code position}, moved by {@code positionOffset} (0..1)
     * towards the next tab; 0 when the tabs don't scroll.
     */
    public int getTabScrollX(int position, float positionOffset) {
        if (getTabMode() != MODE_SCROLLABLE || getChildCount() == 0) {
            return 0;
        }
        ViewGroup strip = (ViewGroup) getChildAt(0);
        View selectedChild = strip.getChildAt(position);
        if (selectedChild == null) {
            return 0;
        }
        View nextChild = position + 1 < strip.getChildCount() ? strip.getChildAt(position + 1) : null;
        int selectedWidth = selectedChild.getWidth();
        int nextWidth = nextChild != null ? nextChild.getWidth() : 0;

        int scrollBase = selectedChild.getLeft() + (selectedWidth / 2) - (getWidth() / 2);
        int scrollOffset = (int) ((selectedWidth + nextWidth) * 0.5f * positionOffset);

        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR
                ? scrollBase + scrollOffset
                : scrollBase - scrollOffset;
    }
}
