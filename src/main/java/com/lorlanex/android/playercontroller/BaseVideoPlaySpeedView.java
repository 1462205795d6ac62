package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view of the player controller that shows the play speed; subclasses decide what a new speed
 * changes.
 */
public abstract class BaseVideoPlaySpeedView extends FrameLayout {

    public BaseVideoPlaySpeedView(Context context) {
        super(context);
    }

    public BaseVideoPlaySpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setPlaySpeed(int speed);
}
