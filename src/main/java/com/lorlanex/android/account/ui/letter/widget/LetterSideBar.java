/*
 * A vertical strip that draws the 27 entries of LETTERS top to bottom, one equal cell each, and
 * maps a finger's height to one of those cells. onTouchEvent remembers the last reported index in
 * touchedIndex, so a drag reports each new letter once, and lifting the finger resets it so the
 * next touch reports again. The listener is optional and is called on the UI thread from the touch
 * handler.
 */
package com.lorlanex.android.account.ui.letter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index of the letters A to Z and "#". Touching or dragging over it reports the letter
 * under the finger, once per change.
 */
public class LetterSideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Gray, centred text; its size set in the constructor drives both the measured size and the
     * drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the last letter reported, or -1 between touches.
     */
    private int touchedIndex = -1;
    private OnLetterChangedListener onLetterChangedListener;

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels turned into device pixels, so the letters follow the user's font-size
        // setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants a width of two text heights and 1.5 text heights per letter, e.g. 27 × 1.5 × 36px
        // = 1458px at a 36px text size. resolveSize lets an exact or smaller parent spec win.
        int width = resolveSize((int) (paint.getTextSize() * 2), widthMeasureSpec);
        int height = resolveSize((int) (paint.getTextSize() * 1.5f * LETTERS.length), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits at the bottom of cell i minus half the spare room. With cell 20
            // and text 12, row 0 is drawn at 20 − 4 = 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - (cell - paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to a cell index, e.g. y 100 on a 540px bar gives 100 / 540 × 27 = 5, which is
        // "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Dragging above or below the bar would give −1 or 27 and more, so the index is clamped to
        // the first or last letter.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Reset so that touching the same letter again after lifting still reports it.
            touchedIndex = -1;
        } else if (index != touchedIndex) {
            touchedIndex = index;
            if (onLetterChangedListener != null) {
                onLetterChangedListener.onLetterChanged(LETTERS[index]);
            }
        }
        // Always consumes the event, so the view keeps receiving the MOVE events of the gesture.
        return true;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        onLetterChangedListener = listener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
