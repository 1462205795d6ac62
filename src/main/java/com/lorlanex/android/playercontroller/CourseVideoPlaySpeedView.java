/*
 * Speed view for courses whose speed setter ignores the given speed; construction is left to the
 * base view.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;

public class CourseVideoPlaySpeedView extends BaseVideoPlaySpeedView {

    public CourseVideoPlaySpeedView(Context context) {
        super(context);
    }

    public CourseVideoPlaySpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPlaySpeed(int speed) {

    }
}
