/*
 * Base class for a video controller overlay that turns touch gestures into seek, brightness and
 * volume changes. Touches go through onTouchEvent, which keeps a copy of the down event and
 * finishes a scroll-seek on release, then hands the event to a GestureDetector whose listener does
 * the rest. On each down the listener snapshots the current brightness, volume and playback
 * position. The following scrolls or flings compute their offsets from that snapshot and latch
 * gestureMode, so the gesture keeps one meaning until the next down. Subclasses supply the
 * playback position, show the brightness and volume levels and perform the actual seek, and an
 * optional listener receives statistics events.
 */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.playback.BrightnessController;
import app.playback.VolumeManager;

public abstract class BaseMediaController extends RelativeLayout {

    public final int MODE_NONE = 0;
    public final int MODE_BRIGHTNESS = 2;
    public final int MODE_VOLUME = 3;
    public final int MODE_SEEK = 4;
    public int width;
    public int height;
    public int gestureMode;
    /**
     * Position reached by the latest seek; reset to zero on every down.
     */
    public long targetPosition;
    /**
     * Playback position captured on down; every seek offset is added to this baseline, not to the
     * previous target.
     */
    public long startPosition;

    public final float seekSensitivity = 3f;
    public BrightnessController brightnessHelper;
    public int initialBrightness;
    public VolumeManager volumeHelper;
    public int initialVolume;
    public int maxVolume;
    /**
     * Blocks scroll and fling handling only; taps and double-taps still work.
     */
    public boolean gesturesLocked = false;
    public boolean touchEnabled = true;
    public MotionEvent downEvent;
    public boolean seeking;
    public GestureDetector gestureDetector;
    public StatEventListener statListener;
    /**
     * Seconds that a swipe across the full view width moves playback; zero until setTotalTime is
     * called, so swipes then seek to the start position.
     */
    public long totalSeekSeconds;

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown makes the detector's result true for the down event, so
            // onTouchEvent consumes it and keeps receiving the rest of the gesture.
            getInitSettingsValue();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!gesturesLocked && isControllerEnabled()) {
                if (gestureMode == MODE_NONE) {
                    // Compares the magnitudes of the velocities, not their signs.
                    if (Math.abs(velocityX) > Math.abs(velocityY)) {
                        seekBy((e2.getX() - e1.getX()), true, false);
                    } else if (e1.getX() < width / 2.0) {
                        setBrightness(e2.getY() - e1.getY());
                    } else {
                        setVolume(e2.getY() - e1.getY());
                    }
                } else if (gestureMode == MODE_BRIGHTNESS) {
                    setBrightness(e2.getY() - e1.getY());
                } else if (gestureMode == MODE_SEEK) {
                    seekBy((e2.getX() - e1.getX()), true, false);
                } else if (gestureMode == MODE_VOLUME) {
                    setVolume(e2.getY() - e1.getY());
                }
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            performClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (isControllerEnabled()) {// 禁用时不允许切换
                toggleControls();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!gesturesLocked && isControllerEnabled()) {
                Log.d("BMC", "onScroll: " + gestureMode + " " + distanceX + " " + distanceY);
                if (gestureMode == MODE_NONE) {
                    // The axis is chosen from this scroll step's increment, but the amounts passed
                    // on are the total displacement from the down point.
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        // Marks a scroll-seek in progress so the release in onTouchEvent performs
                        // the final seek and reports it.
                        seeking = true;
                        seekBy((e2.getX() - e1.getX()), false, false);
                    } else if (e1.getX() < width / 2.0) {
                        setBrightness(e2.getY() - e1.getY());
                    } else {
                        setVolume(e2.getY() - e1.getY());
                    }
                } else if (gestureMode == MODE_BRIGHTNESS) {
                    setBrightness(e2.getY() - e1.getY());
                } else if (gestureMode == MODE_SEEK) {
                    seeking = true;
                    seekBy((e2.getX() - e1.getX()), false, false);
                } else if (gestureMode == MODE_VOLUME) {
                    setVolume(e2.getY() - e1.getY());
                }
            }
            return true;
        }
    };

    public BaseMediaController(Context context) {
        super(context);
        init(context);
    }

    public BaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all constructors; maxVolume is read once here and not refreshed later.
     */
    private void init(Context context) {
        gestureMode = MODE_NONE;
        brightnessHelper = new BrightnessController(context);
        volumeHelper = VolumeManager.getInstance(context);
        maxVolume = volumeHelper.getMaxVolume();
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    public abstract long getCurrentProgress();


    public abstract void setBrightnessLevel(float brightness);

    public abstract void setVolumeLevel(float progress);

    public void toggleControls() {
    }

    public void restoreBrightness() {
        brightnessHelper.restoreSystemState();
    }

    /**
     * Called when the controller is torn down; gives the system its own brightness back.
     */
    public void release() {
        restoreBrightness();
    }

    /**
     * Snapshot taken on every down; brightness and volume changes are relative to these values,
     * and clearing gestureMode lets the next move choose a new mode.
     */
    private void getInitSettingsValue() {
        initialBrightness = brightnessHelper.getCurrentBrightness();
        initialVolume = volumeHelper.getCurrentVolume();
        startPosition = getCurrentProgress();
        targetPosition = 0;
        gestureMode = MODE_NONE;
    }

    private void setBrightness(float diffY) {
        int orientation = getResources().getConfiguration().orientation;
        // In portrait the method returns before setting gestureMode, so each later scroll
        // re-chooses the axis.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        float screenHeight = height;
        // Full-height swipe equals the full 0–255 range, e.g. height 1000 and diffY -200 (upward)
        // give offset -51, so the level rises by 51.
        float brightnessOffset = 255 * diffY / screenHeight;
        float brightnessLevel = initialBrightness - brightnessOffset;

        // The value for setBrightnessLevel is clamped to 1..255.
        if (brightnessLevel > 255) {
            brightnessLevel = 255;
        }
        if (brightnessLevel < 1) {
            brightnessLevel = 1;
        }
        brightnessHelper.setBrightness(initialBrightness - brightnessOffset);
        setBrightnessLevel(brightnessLevel);
        gestureMode = MODE_BRIGHTNESS;
    }

    private void setVolume(float diffY) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }

        float screenHeight = height;

        // Truncated to whole steps, e.g. maxVolume 15, height 1000, diffY -300 give -4.5, cast to
        // -4, so volume rises by 4.
        int volumeOffset = (int) (maxVolume * diffY / screenHeight);
        float volumeLevel = initialVolume - volumeOffset;

        // The value for setVolumeLevel is clamped to 0..maxVolume.
        if (volumeLevel > maxVolume) {
            volumeLevel = maxVolume;
        }
        if (volumeLevel < 0) {
            volumeLevel = 0;
        }

        volumeHelper.setVolume(initialVolume - volumeOffset);
        setVolumeLevel(volumeLevel);
        gestureMode = MODE_VOLUME;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }


    public void notifyTimedEvent(String name, long startPosition, long targetPosition) {
        if (statListener != null) {
            statListener.onTimedEvent(name, startPosition, targetPosition);
        }
    }

    public boolean isControllerEnabled() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A copy is kept because the system reuses the event object; the previous copy goes
            // back to the pool first.
            if (downEvent != null) downEvent.recycle();
            downEvent = MotionEvent.obtain(event);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (seeking) {
                seeking = false;
                // Runs before the event reaches the detector, so any fling callback for this same
                // release comes after this final seek.
                seekBy((event.getX() - downEvent.getX()), true, true);
            }
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public abstract void showController();

    public boolean isSeekable() {
        return true;
    }

    public void setOnStatEventListener(StatEventListener listener) {
        statListener = listener;
    }

    public abstract void seekToPosition(long position, boolean fromFling);

    public abstract void seekTo2(long position);

    public void setTotalTime(long duration) {
        int seconds;
        // Under one minute the full duration is the seek range, otherwise sqrt(minutes) * 60 seconds
        double result = (float) (duration / 60000.0);
        // E.g. 30000 ms gives 0.5 minutes and a 30 s range; 3600000 ms gives sqrt(60) * 60 ≈ 464
        // s.
        if (result < 1f) {
            seconds = (int) (duration / 1000f);
        } else {
            seconds = (int) (Math.sqrt(result) * 60);
        }
        totalSeekSeconds = seconds;
    }

    private void seekBy(float orientationX, boolean fromFling, boolean touchUp) {
        // Horizontal distance as a fraction of width times the range, in ms: range 120 s, width
        // 1080, dx 540 give 60000 ms forward; negative dx seeks back.
        long offset = (long) (totalSeekSeconds * orientationX / width * 1000f);
        targetPosition = startPosition + offset;
        seekToPosition(targetPosition, fromFling);
        gestureMode = MODE_SEEK;
        // Only the release-time seek reports a statistics event, with the gesture's start and
        // final target.
        if (touchUp) {
            notifyTimedEvent("滑动快进快退", startPosition, targetPosition);
        }
    }

    public interface StatEventListener {
        void onTimedEvent(String event, long startPosition, long targetPosition);

        void onTextEvent(String event, String startRate, String type);
    }

    public void notifyTextEvent(String event, String startRate, String type) {
        if (statListener != null) {
            statListener.onTextEvent(event, startRate, type);
        }
    }
}
