/*
 * Turns scroll gestures over the video into seeking, volume and brightness changes, showing a
 * matching overlay while the finger moves. onDown resets tracking. The first onScroll of a gesture
 * fixes its axis and, for vertical drags, whether the gesture began in the right half (volume) or
 * the left half (brightness). Every later scroll applies the total offset from the gesture's
 * start. Horizontal drags only send a preview target to controller_cover; onEndGesture hides the
 * overlays and schedules the real seek 300 ms later on the main-thread handler. Shared layer data
 * links this cover to the others: timer_update_enable is switched off while seeking, and
 * complete_show turns gestures off.
 */
package app.player.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.lorlanex.android.apps.R;

import app.player.event.BundleFactory;
import app.player.gesture.GestureListener;
import app.player.receiver.BaseCover;
import app.player.receiver.PlayerInfo;
import app.player.receiver.ReceiverGroup;
import app.ui.binding.VideoLayoutGestureCoverBinding;
import app.player.util.TimeFormatter;

/**
 * 手势控制 layout
 */
public class GestureCover extends BaseCover implements GestureListener {

    /**
     * Delay in milliseconds before a scheduled seek is sent; a newer schedule within that time
     * replaces the pending one.
     */
    private static final int DURATION_SEEK = 300;

    public VideoLayoutGestureCoverBinding mBinding;

    public Bundle mBundle;

    public int mScreenW;

    public int mScreenH;

    /**
     * -1 means no starting brightness has been read yet for the current gesture.
     */
    public float mOldBright = -1;        //旧的亮度

    /**
     * Used here only to post and cancel mSeekBackRunnable on the main thread; it handles no
     * messages of its own.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * -1 until the first seek is scheduled; the runnable skips negative values.
     */
    public int mSeekToPos = -1;

    /**
     * Hands the position to requestSeek under int_data, in a bundle obtained from BundleFactory.
     */
    public Runnable mSeekBackRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSeekToPos < 0) return;

            // Send command to receiver layer
            final Bundle bundle = BundleFactory.obtain();
            bundle.putInt("int_data", mSeekToPos);
            requestSeek(bundle);
        }
    };

    public GestureCover(Context context) {
        super(context);
    }

    /**
     * Null when the cover's context is not an Activity; brightness gestures then do nothing.
     */
    private Activity getActivity() {
        final Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }

    /**
     * This and getPlayerDuration fall back to 0 without PlayerInfo. A zero duration makes
     * seekByGesture return at once.
     */
    private int getPlayerPosition() {
        final PlayerInfo playerInfo = getPlayerInfo();
        return playerInfo == null ? 0 : playerInfo.getCurrentPosition();
    }

    private int getPlayerDuration() {
        final PlayerInfo playerInfo = getPlayerInfo();
        return playerInfo == null ? 0: playerInfo.getDuration();
    }

    @Override
    public void onEventCallback(int event, Bundle bundle) {

    }

    @Override
    public void onStateEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onInfoEvent(int event, Bundle bundle) {
        // Only -99015 re-enables gestures. The switch has a single case, so falling through
        // changes nothing.
        switch (event) {
            case -99015:
                setGestureEnabled(true);
        }
    }

    /**
     * False while complete_show is true; onScroll then ignores all movement.
     */
    public boolean gestureEnable = true;

    @Override
    public View createView(Context context) {
        this.mBinding = VideoLayoutGestureCoverBinding.inflate(LayoutInflater.from(context));
        return mBinding.getRoot();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Allocated once and reused for every seek preview, so each send overwrites the same
        // int_arg1 and int_arg2 keys.
        mBundle = new Bundle();
        initAudio(getContext());
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(0);
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // The data listener is active only while the cover is attached; it is removed in
        // onCoverDetachedToWindow.
        getLayerData().addDataListener(dataListener);

        // Reads the view size after the next layout pass, then removes itself so it runs once per
        // attach. Changes to isLandscape refresh the size again.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateScreenSize();
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();

        getLayerData().removeDataListener(dataListener);
    }

    public ReceiverGroup.GroupListener dataListener = new ReceiverGroup.GroupListener() {
        @Override
        public String[] filterKeys() {
            return new String[] {"complete_show", "isLandscape"};
        }

        @Override
        public void onValueUpdate(String key, Object data) {
            // A Boolean complete_show of true disables gestures, and false enables them.
            if ("complete_show".equals(key)) {
                boolean complete = (boolean) data;
                setGestureEnabled(!complete);
            } else if ("isLandscape".equals(key)) {
                updateScreenSize();
            }
        }
    };

    public int currentVolume;

    /**
     * 是否正在通过手势调整播放进度
     */
    public boolean isTimeTracking;

    public AudioManager mAudioManager;

    public int mMaxVolume;

    private void updateScreenSize() {
        this.mScreenW = getView().getWidth();
        this.mScreenH = getView().getHeight();
    }

    /**
     * The music stream volume, floored at 0; vertical drags on the right half add their offset to
     * this value.
     */
    private int readCurrentVolume() {
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume < 0) {
            currentVolume = 0;
        }

        return currentVolume;
    }

    @Override
    public void onDown(MotionEvent e) {
        // Each new touch clears seek tracking and sets gestureStart, so the next onScroll chooses
        // the direction again.
        isTimeTracking = false;
        this.gestureStart = true;
        this.currentVolume = readCurrentVolume();
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    public boolean gestureStart;

    public boolean isHorizontal;

    public boolean mVolumnBright;

    @Override
    public void onScroll(
            MotionEvent e1,
            MotionEvent e2,
            float distanceX,
            float distanceY
    ) {
        if (!gestureEnable) {
            return;
        }

        // Offsets are measured from the gesture's first event e1 rather than summed from distanceX
        // and distanceY. Each call therefore applies the whole drag so far to the values captured
        // at the gesture's start.
        float mOldVolOrProg = e1.getX();

        // Positive when the finger moved up. onScrollOffsetX is positive when it moved left, which
        // is why its sign is flipped for seeking.
        float onScrollOffsetY = e1.getY() - e2.getY();
        float onScrollOffsetX = e1.getX() - e2.getX();
        if (gestureStart) {
            gestureStart = false;
            // The axis comes only from the first scroll step, and a tie counts as horizontal. The
            // volume side is chosen by where the gesture began: x beyond half the view width.
            isHorizontal = Math.abs(distanceX) >= Math.abs(distanceY);
            mVolumnBright = mOldVolOrProg > mScreenW * 0.5f;
        }
        if (isHorizontal) {
            // Example: with a width of 1000, a finger 200 px right of its start gives 0.2.
            seekByGesture(-(onScrollOffsetX) / mScreenW);
        } else {
            // A vertical offset larger than the view height is ignored for this step.
            if (Math.abs(onScrollOffsetY) > mScreenH) {
                return;
            }
            if (mVolumnBright) {
                adjustVolume(onScrollOffsetY / mScreenH);
            } else {
                adjustBrightness(onScrollOffsetY / mScreenH);
            }
        }
    }

    private void initAudio(Context context) {
        this.mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onSingleTapConfirmed(MotionEvent e) {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {
    }

    /**
     * This method and setOverlayVisible both toggle volumnContent, so in a sequence of calls the
     * last one decides. adjustVolume and adjustBrightness both end with it shown; onEndGesture
     * hides it.
     */
    public void setControllerVisible(boolean visible) {
        mBinding.volumnContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 控制音量和亮度的显示
    public void setOverlayVisible(boolean visible) {
        mBinding.volumnContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public long seekTarget;

    @Override
    public void onEndGesture() {
        // Resetting the volume and brightness bases to -1 makes the next gesture read them again.
        currentVolume = -1;
        mOldBright = -1;
        setOverlayVisible(false);
        setControllerVisible(false);
        setTimeVisible(false);
        // isTimeTracking is true only if the last scroll step was horizontal with a positive
        // duration, and by then seekTarget is already clamped to 0..duration. A step stopped by
        // the small-offset check still set both values, so its target is scheduled here as well.
        // Without a seek, timer updates are switched back on at once.
        if (seekTarget >= 0 && isTimeTracking) {
            scheduleSeek((int) seekTarget);
            seekTarget = 0;
        } else {
            getLayerData().putBoolean("timer_update_enable", true);
        }
        isTimeTracking = false;
    }

    private void setTimeVisible(boolean isShow) {
        mBinding.forwardContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void adjustVolume(float offsetPercent) {
        isTimeTracking = false;
        // The scaled offset is truncated toward zero before it is added. Example: max 15, base 5,
        // offset 0.25 gives 5 + 3 = 8, which is then clamped to 0..max.
        int oldVol = (int) (mMaxVolume * offsetPercent) + currentVolume;
        int vol = oldVol;

        if (vol > mMaxVolume) {
            vol = mMaxVolume;
        } else if (vol < 0) {
            vol = 0;
        }
        // Flags 0 changes the volume without showing the system volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
        // 变更进度条
        int percentage = (int) (vol * 1.0 / mMaxVolume * 100);
        String volume = percentage + "%";
        // percentage is truncated, so the silence icon appears only at volume 0. The bar below
        // rounds instead: with max 15, volume 1 gives 6 here but 7 on the bar.
        mBinding.volumnIcon.setImageResource(percentage == 0 ? R.drawable.icon_silence : R.drawable.icon_voice);
        mBinding.title.setText("音量");
        setControllerVisible(false);
        setTimeVisible(false);
        setOverlayVisible(true);
        int progress = Math.round(vol / (float) mMaxVolume * 100); // 当前进度
        mBinding.volumnProgressbar.setProgress(progress);
    }

    private void scheduleSeek(int pos) {
        // 暂停计时器的进度更新
        getLayerData().putBoolean("timer_update_enable", false);
        this.mSeekToPos = pos;
        // Cancelling the pending runnable first means only the last position scheduled within
        // DURATION_SEEK is sent.
        mHandler.removeCallbacks(mSeekBackRunnable);
        mHandler.postDelayed(mSeekBackRunnable, DURATION_SEEK);
    }

    public void setGestureEnabled(boolean gestureEnable) {
        this.gestureEnable = gestureEnable;
    }

    /**
     * Event code sent with seek previews to the controller_cover receiver.
     */
    private static final int CODE_REQUEST_SEEK = -201;

    // 根据横向滑动比例计算目标进度，偏移量最多为时长的一半
    private void seekByGesture(float offsetPercent) {
        if (this.getPlayerDuration() <= 0) {
            return;
        }

        this.isTimeTracking = true;
        // The flag is written only if it is currently true.
        boolean enable = getLayerData().getBoolean("timer_update_enable");
        if (enable) {
            // 暂停计时器的进度更新
            getLayerData().putBoolean("timer_update_enable", false);
        }

        long oldPos = this.getPlayerPosition();
        long duration = this.getPlayerDuration();
        // Offset = fraction × min(duration / 2, remaining) forward, or fraction × duration / 2
        // backward. Example: duration 600000, position
        // 500000, fraction 1.0 gives 100000, target 600000. Fraction −0.5 at 100000 gives −150000,
        // clamped to target 0 with offset −100000.
        long offsetPos = (long) (offsetPercent * (offsetPercent < 0 ? getPlayerDuration() / 2
                : Math.min(getPlayerDuration() / 2, duration - oldPos)));
        seekTarget = oldPos + offsetPos;
        if (seekTarget > duration) {
            seekTarget = duration;
        } else if (seekTarget <= 0) {
            // The offset becomes the exact distance back to the start. Example: position 400 with
            // a computed offset of -150000 becomes -400, which the small-offset check then skips.
            seekTarget = 0;
            // 更新偏移量
            offsetPos = -oldPos;
        }

        // 进度调整太小，不触发
        if ((int) offsetPos / 1000 == 0) {
            // Reached when (int) offsetPos / 1000 is 0. The cast applies before the division, so
            // any offset from -999 to 999 stops here: 999 gives 0, while -1500 gives -1 and
            // continues.
            return;
        }

        // Target and duration are narrowed to int for the preview event. The text below shows the
        // same target over the full duration.
        mBundle.putInt("int_arg1", (int) seekTarget);
        mBundle.putInt("int_arg2", (int) duration);
        sendCoverEvent("controller_cover", CODE_REQUEST_SEEK, mBundle);

        setTimeVisible(true);

        // 更新快进/快退进度显示
        String targetTimeStr = TimeFormatter.format(seekTarget);
        String timeStr = targetTimeStr + " / " + TimeFormatter.format(duration);
        mBinding.tvVideoAdjust.setText(timeStr);
    }

    private void adjustBrightness(float percent) {
        isTimeTracking = false;
        Activity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }

        // 获取调节前的屏幕亮度
        if (mOldBright < 0) {
            // Read from this window once per gesture. A value at or below 0, such as
            // BRIGHTNESS_OVERRIDE_NONE (-1, follow the system setting), starts from 0.5. A value
            // between 0 and 0.01 is raised to 0.01.
            mOldBright = mActivity.getWindow().getAttributes().screenBrightness;
            if (mOldBright <= 0.00f) {
                mOldBright = 0.50f;
            } else if (mOldBright < 0.01f) {
                mOldBright = 0.01f;
            }
        }

        setOverlayVisible(false);
        setTimeVisible(false);
        setControllerVisible(true);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // The offset is added to the base, not to the previous step, then clamped to 0.01..1.0.
        // Example: base 0.5 with the finger moved up a quarter of the height gives 0.75 and a bar
        // value of 75.
        lp.screenBrightness = mOldBright + percent;

        if (lp.screenBrightness > 1.0f) {
            lp.screenBrightness = 1.0f;
        } else if (lp.screenBrightness < 0.01f) {
            lp.screenBrightness = 0.01f;
        }

        int brightness = (int) (lp.screenBrightness * 100);
        mBinding.volumnProgressbar.setProgress(brightness);
        mBinding.volumnIcon.setImageResource(R.drawable.icon_bright);
        mBinding.title.setText("亮度");
        // Changes only this window's brightness, not the system setting.
        mActivity.getWindow().setAttributes(lp);
    }
}
