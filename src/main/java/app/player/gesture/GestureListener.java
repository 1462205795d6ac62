package app.player.gesture;

import android.view.MotionEvent;

/**
 * Touch gestures on the video view, passed to every cover that implements this.
 * onEndGesture follows the last event of a touch (finger up or cancel).
 */
public interface GestureListener {

    void onDown(MotionEvent event);

    void onSingleTapConfirmed(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onLongPress(MotionEvent event);

    void onScroll(MotionEvent firstTouch, MotionEvent thisTouch, float distanceX, float distanceY);

    void onEndGesture();
}
