/*
 * Turns vertical swipes into screen brightness changes on the left half and media volume changes
 * on the right half, and turns each finger lift into a toggle of action bar visibility.
 * handleTouch routes DOWN, MOVE and UP/CANCEL to three handlers that share the touch coordinates
 * and the start, min and max values of the current swipe. The first MOVE after DOWN picks the mode
 * and snapshots the starting level; later moves recompute the level from total vertical travel. A
 * main-thread Handler hides the overlay one second after a swipe and clears the action bar flag
 * five seconds after it is shown.
 */
package app.gesture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import app.actionbar.event.ActionBarVisibilityEvent;
import f.j.c.l.ImageOptions;
import app.live.base.mvp.AbstractPresenter;
import de.greenrobot.event.EventBus;

public class GesturePresenterImpl extends AbstractPresenter implements GestureContract.GesturePresenter {

    public static final String TAG = "GesturePresenter";

    public static final int MSG_ACTIVE_TIMEOUT = 1001;
    public static final int MSG_HIDE_DELAY = 1234;

    public GestureContract.GestureView view;

    public Activity activity;
    public ContentResolver contentResolver;
    public AudioManager audioManager;
    /**
     * Whether the action bar is currently shown by this presenter; flipped on every UP or CANCEL
     * and cleared by the timeout message.
     */
    public boolean gestureActive = false;
    /**
     * Set on DOWN and cleared by the first MOVE, so the mode and start value are chosen once per
     * swipe.
     */
    public boolean touchDown = false;
    /**
     * True once a MOVE has arrived; lets UP tell a swipe from a plain tap.
     */
    public boolean moving = false;
    public float touchStartX;
    public float touchStartY;
    public float currentX;
    public float currentY;

    /**
     * Bounds and start level of the active swipe, copied from the brightness or volume ranges on
     * the first MOVE.
     */
    public float minValue;
    public float maxValue;
    public float startValue;

    public float minVolume;
    public float maxVolume;

    public float minBrightness;
    public float maxBrightness;

    /**
     * Bound to the main looper so delayed messages run on the UI thread whichever thread built the
     * presenter.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_DELAY:
                    if (view != null) {
                        view.hideGesture();
                    }
                    break;
                case MSG_ACTIVE_TIMEOUT:
                    // Only posts while still active, so a flag already cleared by a later lift is
                    // not announced a second time.
                    if (gestureActive) {
                        gestureActive = false;
                        EventBus.getDefault().post(new ActionBarVisibilityEvent(gestureActive));
                    }
                    break;
            }
        }
    };

    public GesturePresenterImpl(Activity activity) {
        resetGestureState();
        this.activity = activity;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Ranges are read once here: volume runs from 0 to the music stream maximum, brightness
        // from 0 to 1 as a window fraction.
        maxVolume = getMaxVolume();
        minVolume = getMinVolume();
        contentResolver = activity.getContentResolver();
        maxBrightness = getMaxBrightness();
        minBrightness = getMinBrightness();
    }

    @Override
    public boolean handleTouch(MotionEvent ev) {
        if (ev == null) {
            return false;
        }

        // The handlers below use view directly, so touches are ignored until a view is attached.
        if (view == null) {
            return false;
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            onTouchDown(ev.getX(), ev.getY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            onTouchMove(ev.getX(), ev.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onTouchUp(ev.getX(), ev.getY());
        }
        // Never reports the event as consumed, whichever action it was.
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the pending action bar timeout so it cannot fire after teardown.
        cancelActiveTimeout();
        activity = null;
    }

    @Override
    public void attachView(GestureContract.GestureView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    private void onTouchDown(float x, float y) {
        touchStartX = x;
        touchStartY = y;
        touchDown = true;
    }

    private void onTouchMove(float x, float y) {
        // Runs once per swipe: shows the overlay, picks brightness or volume by which half the
        // DOWN landed in, and snapshots the current level. Example: brightness 0.4 gives initial
        // progress 40; volume 6 of 15 gives 40.
        if (touchDown) {// 第一次移动
            view.showGestureDialog();
            if (isLeftHalf()) {// 左半屏-亮度
                startValue = getScreenBrightness();
                maxValue = maxBrightness;
                minValue = minBrightness;
                view.showBrightnessIcon();
            } else {// 右半屏-音量
                startValue = getCurrentVolume();
                maxValue = maxVolume;
                minValue = minVolume;
                view.showVolumeIcon();
            }
            view.setProgress((int) (startValue * 100 / maxValue));
            // Cancels a hide still pending from the previous swipe so the freshly shown overlay
            // stays up.
            cancelHideDelay();
            touchDown = false;
        }
        moving = true;
        currentX = x;
        currentY = y;
        updateGestureProgress();
    }

    private void onTouchUp(float x, float y) {
        // A swipe ends with one last update at the lift point, then state is reset and the overlay
        // hides after one second; the reset must follow the update because the update reads
        // touchStartY and startValue.
        if (moving) {
            currentX = x;
            currentY = y;
            updateGestureProgress();
            resetGestureState();
            scheduleHideDelay();
            moving = false;
        }

        // Runs for taps and swipes alike: every lift flips the action bar flag and announces it,
        // and showing arms a five-second timeout that hides it again.
        gestureActive = !gestureActive;
        EventBus.getDefault().post(new ActionBarVisibilityEvent(gestureActive));
        if (gestureActive) {
            scheduleActiveTimeout();
        }
    }

    /**
     * Puts coordinates at -1 and startValue and maxValue at zero; minValue and the moving flag are
     * left as they are.
     */
    private void resetGestureState() {
        touchStartX = -1;
        touchStartY = -1;
        currentX = -1;
        currentY = -1;
        startValue = 0;
        maxValue = 0;
    }

    private void scheduleActiveTimeout() {
        // Cancelling first keeps a single pending message, so repeated scheduling restarts the
        // countdown.
        cancelActiveTimeout();
        handler.sendEmptyMessageDelayed(MSG_ACTIVE_TIMEOUT, 5000);
    }

    private void cancelActiveTimeout() {
        if (handler != null) {
            handler.removeMessages(MSG_ACTIVE_TIMEOUT);
        }
    }

    private void scheduleHideDelay() {
        cancelHideDelay();
        handler.sendEmptyMessageDelayed(MSG_HIDE_DELAY, 1000);
    }

    private void cancelHideDelay() {
        if (handler != null) {
            handler.removeMessages(MSG_HIDE_DELAY);
        }
    }

    /**
     * Level follows total upward travel since DOWN, scaled so a drag across the whole short screen
     * side spans the full range. Example: volume 0–15 starting at 5, dragged 216 px up on a 1080
     * px short side, gives factor 0.2, value 5 + 3 = 8 and progress 8*100/15 = 53.
     */
    private void updateGestureProgress() {
        float delta = touchStartY - currentY;
        float factor = (float) delta / (float) ImageOptions.screenShortSide;
        float value = startValue + factor * (maxValue - minValue);
        // Clamped to the range, so a drag past either end pins the level at min or max.
        if (value > maxValue) {
            value = maxValue;
        }
        if (value < minValue) {
            value = minValue;
        }
        if (isLeftHalf()) {// 左半屏-亮度
            setScreenBrightness(value);
        } else {// 右半屏-音量
            setVolume(value);
        }
        view.setProgress((int) (value * 100 / maxValue));
    }

    private boolean isLeftHalf() {
        // Uses the X of the DOWN point against half the long screen side, so the mode cannot
        // change mid-swipe.
        return touchStartX < ImageOptions.screenLongSide / 2;
    }

    private float getScreenBrightness() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        float brightness = lp.screenBrightness;
        // BRIGHTNESS_OVERRIDE_NONE means the window follows the system setting, so the level is
        // read from Settings on its 0–255 scale, with 125 used when the setting is absent, and
        // scaled to 0–1; e.g. 128 gives about 0.50.
        if (brightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            int brightnessInt = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 125);
            brightness = (float) brightnessInt * 1f / 255;
        }
        return brightness;
    }

    private void setScreenBrightness(float value) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets a window-only override; the system brightness setting is not written.
        lp.screenBrightness = value;
        window.setAttributes(lp);
    }

    private float getCurrentVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private float getMinVolume() {
        return 0f;
    }

    private float getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private float getMaxBrightness() {
        return 1f;
    }

    private float getMinBrightness() {
        return 0f;
    }

    @SuppressLint("WrongConstant")
    private void setVolume(float volumeInt) {
        // The level is truncated to a whole step, e.g. 8.9 becomes 8; FLAG_PLAY_SOUND asks the
        // system to play its volume feedback sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volumeInt, AudioManager.FLAG_PLAY_SOUND);
    }
}
