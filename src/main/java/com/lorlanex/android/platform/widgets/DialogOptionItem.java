/*
 * Text view used as one dialog row. It is parent-wide and 50 dp tall, with a centred 16 sp label,
 * and its clicks go to the listener passed in. After the text is drawn, a 1 px divider is painted
 * across the bottom edge unless the row is marked last.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * One option row of a dialog: a centred label that reports taps, with a divider below unless it is the last row.
 */
public class DialogOptionItem extends AppCompatTextView {

    /**
     * Fixed at construction; a row's divider cannot be switched later.
     */
    private final boolean last;
    private final Paint dividerPaint = new Paint();

    public DialogOptionItem(Context context, View.OnClickListener listener, boolean last) {
        super(context);
        this.last = last;
        dividerPaint.setColor(Color.parseColor("#DBDBDB"));
        setGravity(Gravity.CENTER);
        // This setTextSize overload takes the value in sp.
        setTextSize(16);
        setTextColor(Color.parseColor("#333333"));
        // The height is 50 dp converted to px through the context's density, rounded to the
        // nearest pixel.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dip2px(context, 50f)));
        setOnClickListener(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!last) {
            // A 1 px tall rectangle on the view's bottom pixel row, drawn after the text so it
            // sits on top.
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), dividerPaint);
        }
    }
}
