/*
 * Drives the player's controller overlay: a top bar and a bottom bar with back, play/pause and
 * screen-toggle buttons, a seek bar and time labels. Progress arrives through onPlayProgress and
 * event -201, and both feed updateProgressViews, which sets the seek bar range, position, buffered
 * amount and formatted times. Single taps fade the bars in or out, and showing them arms a 5000 ms
 * auto-hide message on a main-thread handler. Seek bar releases are delayed 300 ms before
 * requestSeek, with progress ticks ignored meanwhile. Layer-data keys such as isLandscape,
 * controller_top_enable and network_cover_show adjust the bars and buttons, so listeners and
 * pending messages are added in onReceiverBind and removed in onReceiverUnBind.
 */
package app.player.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.video.player.ILPlayListItem;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.player.control.CoverInterface;
import app.player.event.BundleFactory;
import app.player.gesture.GestureListener;
import app.player.receiver.BaseCover;
import app.player.receiver.ReceiverGroup;
import app.player.util.TimeFormatter;
import app.ui.binding.VideoControllerCoverPortraitBinding;

public class VideoControllerCover extends BaseCover implements CoverInterface, GestureListener, View.OnClickListener {
    public static final String TAG = "VideoControllerCover";

    /**
     * Fades the bottom bar; it is set by animateTopBar and cancelled before each new fade so two
     * fades never run on the same bar.
     */
    public ObjectAnimator showAnimator;
    /**
     * Fades the top bar; it is set by animateBottomBar and only used while controllerTopEnabled is
     * true.
     */
    public ObjectAnimator hideAnimator;

    /**
     * Message code posted by scheduleAutoHide; when it arrives, the handler hides both bars.
     */
    public static final int MSG_AUTO_HIDE = 101;

    public Handler handler;
    /**
     * When false, the top bar is kept GONE and never faded in; it is read from layer data on
     * attach and updated through the controller_top_enable key.
     */
    public boolean controllerTopEnabled;

    /**
     * 拖动SeekBar
     */
    public int seekPosition = -1;
    /**
     * Last buffer percentage from onPlayProgress, which updateProgress turns into a secondary
     * progress in the same units as duration; reset to 0 when -99001 arrives.
     */
    public int bufferPercent;
    /**
     * Pattern passed to TimeFormatter; it is null until the first tick and rebuilt whenever the
     * duration differs from the seek bar's current max.
     */
    public String timeFormat;

    /**
     * While false, onPlayProgress drops ticks so they cannot pull the seek bar away from a pending
     * seek; scheduleSeek clears it, and onInfoEvent or the timer_update_enable key sets it again.
     */
    public boolean timerUpdateEnabled = true;

    /**
     * Single taps toggle the bars only while this is true.
     */
    public boolean gestureEnabled = true;
    public VideoControllerCoverPortraitBinding binding;
    /**
     * Last orientation given to setLandscape, reapplied on each attach so the toggle-screen button
     * matches it.
     */
    public boolean landscape = false;

    public VideoControllerCover(Context context) {
        super(context);

        // Bound to the main looper, so the auto-hide message and the delayed seek both run on the
        // UI thread, where the views may be touched.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_AUTO_HIDE) {
                    setControllerVisible(false);
                }
            }
        };
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        ILPlayListItem dataSource = (ILPlayListItem) getLayerData().get("data_source");
        // Read each time the cover attaches; when it is false, animateBottomBar(false) hides the
        // top bar at once instead of fading it.
        controllerTopEnabled = getLayerData().getBoolean("controller_top_enable", false);
        if (!controllerTopEnabled) {
            animateBottomBar(false);
        }
        setLandscape(landscape);
    }

    @Override
    public void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Both bars are hidden without animation and the auto-hide message is dropped, so a
        // reattached cover starts with the controller hidden.
        binding.topBar.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);
        cancelAutoHide();
    }

    @Override
    public View createView(Context context) {
        // Inflated without a parent; the root is returned for the cover framework to place.
        binding = VideoControllerCoverPortraitBinding.inflate(LayoutInflater.from(context));
        binding.backBtn.setOnClickListener(this);
        binding.playStatusBtn.setOnClickListener(this);
        binding.toggleScreenBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.controller_back_btn:
                // The back button and the screen toggle only forward codes -100 and -104 to other
                // receivers; onReceiverEvent here handles neither.
                notifyReceiverEvent(-100, null);
                break;
            case R.id.controller_play_status_btn:
                // The selected state picks the action: selected requests resume, unselected
                // requests pause, and then the state is flipped; onInfoEvent and
                // network_cover_show also set it.
                boolean selected = binding.playStatusBtn.isSelected();
                if (selected) requestResume(null);
                else requestPause(null);
                binding.playStatusBtn.setSelected(!selected);
                break;
            case R.id.btn_toggle_screen:
                notifyReceiverEvent(-104, null);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void scheduleAutoHide() {
        // Removing any pending message first means repeated shows restart the 5000 ms countdown
        // instead of queuing several hides.
        cancelAutoHide();
        handler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, 5000);
    }

    private void cancelAutoHide() {
        handler.removeMessages(MSG_AUTO_HIDE);
    }

    @Override
    public Bundle onReceiverEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // Lets another receiver push progress, with int_arg1 as position and int_arg2 as
            // duration; unlike onPlayProgress, it ignores timerUpdateEnabled and leaves
            // bufferPercent and timeFormat unchanged.
            case -201:
                if (bundle != null) {
                    updateProgressViews(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
                }
                break;
        }
        return null;
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Attached at bind time and removed in onReceiverUnBind, so seek bar and layer data
        // callbacks stop once the cover is unbound.
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener);
        getLayerData().addDataListener(stateListener);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // Stops both fades, layer data updates, the auto-hide message and any pending seek, so
        // nothing touches the views after unbinding.
        cancelHideAnimator();
        cancelShowAnimator();
        getLayerData().removeDataListener(stateListener);
        cancelAutoHide();
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(25);
    }

    private void setControllerVisible(boolean isVisible) {
        if (isVisible) {
            // Showing restarts the auto-hide countdown; hiding cancels it so a stale message
            // cannot fire later.
            scheduleAutoHide();
        } else {
            cancelAutoHide();
        }

        // animateBottomBar fades the top bar and animateTopBar fades the bottom bar, so both bars
        // move together here.
        animateBottomBar(isVisible);
        animateTopBar(isVisible);
    }

    private boolean isControllerVisible() {
        // The bottom bar becomes GONE only when its fade-out ends, so during a fade-out the
        // controller still counts as visible.
        return binding.bottomBar.getVisibility() == View.VISIBLE;
    }

    private void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    @Override
    public void onPlayProgress(int currentPosition, int duration, int bufferPercent) {
        if (!timerUpdateEnabled) return;
        // 时长变化时重新计算时间格式
        if (timeFormat == null || duration != binding.seekBar.getMax()) {
            // Example: a duration change from 60000 to 3600000 no longer matches the seek bar max,
            // so the format is rebuilt before the new times are shown.
            timeFormat = TimeFormatter.getFormat(duration);
        }
        this.bufferPercent = bufferPercent;
        updateProgressViews(currentPosition, duration);
    }

    @Override
    public void onInfoEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99031:
                // Event -99031 carries a state number in int_data; 4 selects the play button, 3
                // clears it, and other states leave it unchanged.
                int state = bundle.getInt("int_data");
                if (state == 4) {
                    binding.playStatusBtn.setSelected(true);
                    break;
                }
                if (state == 3) {
                    binding.playStatusBtn.setSelected(false);
                }
                break;
            case -99015:
            case -99014:
                // Either event ends the pause started by scheduleSeek, so progress ticks update
                // the views again.
                timerUpdateEnabled = true;
                break;
            case -99001:
                // A new data source resets the progress display to zero and clears the cached
                // format so that the next tick rebuilds it.
                bufferPercent = 0;
                timeFormat = null;
                updateProgressViews(0, 0);
                ILPlayListItem dataSource2 = (ILPlayListItem) bundle.getParcelable("parcelable_data");
                // Stored under data_source, a key this cover's stateListener filters on, where it
                // leads to updateTitle.
                getLayerData().putData("data_source", dataSource2);
                break;
        }
    }

    @Override
    public void onSingleTapConfirmed(MotionEvent motionEvent) {
        if (!gestureEnabled) return;
        toggleController();
    }

    private void toggleController() {
        if (isControllerVisible()) {
            setControllerVisible(false);
        } else {
            setControllerVisible(true);
        }
    }

    @Override
    public void onDown(MotionEvent motionEvent) {

    }

    @Override
    public void onDoubleTap(MotionEvent motionEvent) {

    }

    @Override
    public void onEndGesture() {

    }

    @Override
    public void onScroll(MotionEvent firstTouch, MotionEvent thisTouch, float distanceX, float distanceY) {
        if (!gestureEnabled) return;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /*****************
     * private method*
     *****************/

    private void updateTitle(ILPlayListItem dataSource) {
        if (dataSource != null) {
            String title = dataSource.getName();
            // A null or empty name keeps the previous title rather than blanking it.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }

    private void setTitle(String title) {
        binding.titleText.setText(title);
    }

    private void updateProgressViews(int position, int duration) {
        updateProgress(position, duration);
        updateCurrentTime(position);
        updateTotalTime(duration);
    }

    private void updateProgress(int position, int duration) {
        // Max is set before progress so the position is measured against the new range.
        binding.seekBar.setMax(duration);
        binding.seekBar.setProgress(position);
        // Buffered part scaled to the duration: 40 percent of 200000 gives a secondary progress of
        // 80000.
        updateSecondaryProgress((int) (bufferPercent * 1.0f / 100 * duration));
    }

    private void updateCurrentTime(int currentPosition) {
        binding.currentTimeText.setText(TimeFormatter.format(timeFormat, currentPosition));
    }

    private void updateSecondaryProgress(int secondaryProgress) {
        binding.seekBar.setSecondaryProgress(secondaryProgress);
    }

    private void updateTotalTime(int duration) {
        binding.totalTimeText.setText(TimeFormatter.format(timeFormat, duration));
    }

    private void scheduleSeek(int position) {
        // Pauses tick updates, stores the target and restarts the 300 ms delay, so only the last
        // release within that window reaches requestSeek.
        timerUpdateEnabled = false;
        seekPosition = position;
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 300);
    }

    private void animateBottomBar(final boolean isShow) {
        // Works on the top bar: it fades the bar only when controllerTopEnabled is true and
        // otherwise simply hides it.
        if (controllerTopEnabled) {
            binding.topBar.clearAnimation();
            cancelHideAnimator();
            // A fade-in runs alpha from 0 to 1 and a fade-out from 1 to 0, each over 300 ms.
            hideAnimator = ObjectAnimator.ofFloat(binding.topBar, "alpha", isShow ? 0.0f : 1.0f, isShow ? 1.0f : 0.0f).setDuration(300);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The bar becomes GONE only after a fade-out finishes and VISIBLE as soon as a
                    // fade-in starts, so it is never hidden while still drawing.
                    if (!isShow) {
                        binding.topBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (isShow) {
                        binding.topBar.setVisibility(View.VISIBLE);
                    }
                }
            });
            hideAnimator.start();
        } else {
            binding.topBar.setVisibility(View.GONE);
        }
    }

    private void animateTopBar(final boolean isShow) {
        // Works on the bottom bar with the same 300 ms alpha fade and visibility timing as the top
        // bar.
        binding.bottomBar.clearAnimation();
        cancelShowAnimator();
        showAnimator = ObjectAnimator.ofFloat(binding.bottomBar, "alpha", isShow ? 0.0f : 1.0f, isShow ? 1.0f : 0.0f).setDuration(300);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isShow) {
                    binding.bottomBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isShow) {
                    binding.bottomBar.setVisibility(View.VISIBLE);
                }
            }
        });
        showAnimator.start();
    }

    private void cancelShowAnimator() {
        if (this.showAnimator != null) {
            this.showAnimator.cancel();
            // Listeners are removed after cancelling, so the discarded animator keeps no callbacks
            // that touch the views.
            this.showAnimator.removeAllListeners();
            this.showAnimator.removeAllUpdateListeners();
        }
    }

    private void cancelHideAnimator() {
        if (this.hideAnimator != null) {
            this.hideAnimator.cancel();
            this.hideAnimator.removeAllListeners();
            this.hideAnimator.removeAllUpdateListeners();
        }
    }

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags refresh the labels here; setProgress calls from updateProgress
            // report fromUser false and are ignored.
            if (fromUser) {
                updateProgressViews(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek is sent only on release, through the 300 ms delay in scheduleSeek.
            scheduleSeek(seekBar.getProgress());
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // seekPosition starts at -1, so the runnable does nothing until a drag has stored a
            // target.
            if (seekPosition < 0)
                return;
            Bundle args = BundleFactory.obtain();
            args.putInt("int_data", seekPosition);
            requestSeek(args);
        }
    };

    public ReceiverGroup.GroupListener stateListener = new ReceiverGroup.GroupListener() {
        @Override
        public String[] filterKeys() {
            // Keys this listener asks for; each branch casts the value directly, so a value of
            // another type throws ClassCastException.
            return new String[]{
                    "complete_show",
                    "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "network_cover_show",
                    "controller_top_enable"
            };
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (key.equals("complete_show")) {
                // A true complete_show hides the controller; false leaves it as it is.
                if ((boolean) value) {
                    setControllerVisible(false);
                }
            } else if (key.equals("controller_top_enable")) {
                controllerTopEnabled = (boolean) value;
                // Applies the new flag right away through animateBottomBar, which fades the top
                // bar or, when the flag is off, hides it.
                animateBottomBar((boolean) controllerTopEnabled);
            } else if (key.equals("timer_update_enable")) {
                timerUpdateEnabled = (boolean) value;
            } else if (key.equals("data_source")) {
                ILPlayListItem dataSource = (ILPlayListItem) value;
                updateTitle(dataSource);
            }else if(key.equals("isLandscape")){
                setLandscape((boolean) value);
                updateButtonSize((boolean)value);
            } else if (key.equals("network_cover_show")) {
                boolean isShow = (boolean) value;
                if (isShow) {
                    // The network cover requests a pause or stop when it appears, so the play
                    // button is selected to match.
                    binding.playStatusBtn.setSelected(true);
                }
            }
        }
    };

    public void setLandscape(boolean isLandscape){
        landscape = isLandscape;
        if (binding.toggleScreenBtn != null) {
            // The screen-toggle button shows only when landscape is false.
            binding.toggleScreenBtn.setVisibility(landscape ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 横竖屏切换，更新下按钮大小
     * @param isLand
     */
    public void updateButtonSize(boolean isLand){
        ViewGroup.LayoutParams lp = binding.playStatusBtn.getLayoutParams();
        if(isLand){
            // The play button is 38dp square in landscape and 32dp in portrait, converted to
            // pixels by DisplayUtils.dip2px.
            lp.height = lp.width = DisplayUtils.dip2px(getContext(),38);
        } else {
            lp.height = lp.width = DisplayUtils.dip2px(getContext(),32);
        }
        binding.playStatusBtn.setLayoutParams(lp);
    }

    @Override
    public void onStateEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onEventCallback(int eventCode, Bundle extra) {

    }
}
