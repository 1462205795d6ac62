/*
 * A video controller overlay that inflates its own layout and holds the video view, slide-animated
 * top and bottom bars, a locked-side panel, a tips view and a still-frame image. Taps, gestures
 * and seek bar drags arrive through the base class and the listeners at the bottom, and all timed
 * work goes through one weak handler. That handler runs a self-rescheduling progress loop, a
 * network-speed loop while buffering, a 4-second auto-hide timer and a 1-second dismissal of the
 * brightness/volume popup. Shared flags (controlsVisible, animating, seeking, gesturesLocked,
 * released) decide which branch each call takes. release() sets released first, which stops every
 * queued message and the delayed preview cleanup.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import base.IBaseVideoView;
import base.IVideoPlayer;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.html.util.WeakHandler;
import app.html.util.HtmlUtils;

import app.playback.VolumeManager;
import app.audio.AnimationHelper;
import app.popup.SeekBarPopup;

import io.vov.vitamio.caidao.BaseMediaController;
import io.vov.vitamio.caidao.ControllerTipsView;

/**
 * Subclasses plug in through the empty hooks (onControlsShown, onDurationChanged, onPlayProgress,
 * onSeekProgress, onTouchReleased, showController) and through getControllerLayoutId, which init
 * inflates.
 */
public class CommonVideoController extends BaseMediaController {
    /**
     * Milliseconds between the last interaction and the MSG_AUTO_HIDE message that hides the bars.
     */
    public static final int AUTO_HIDE_DELAY = 4000;
    public static final int MAX_CONTROL_DURATION = 300000;
    public static final int MSG_AUTO_HIDE = 1;
    public static final int MSG_BUFFER_CHECK = 6;
    public static final int MSG_DISMISS_GESTURE = 0;
    public static final int MSG_NET_SPEED = 7;
    public static final int MSG_PROGRESS = 2;
    public static final int MSG_SEEK_START = 8;
    /**
     * Built once in init; only the two top animations carry animationListener, so they alone drive
     * the animating flag and the end-of-hide cleanup.
     */
    public TranslateAnimation hideBottomAnim;
    public TranslateAnimation hideTopAnim;
    public TranslateAnimation showBottomAnim;
    public TranslateAnimation showTopAnim;
    /**
     * Last duration in milliseconds, refreshed by updateDuration and passed to the base class as
     * the total time.
     */
    public long duration;
    /**
     * The seek bar counts whole seconds: updateDuration sets its max to duration / 1000 and
     * setSeekBarProgress writes position / 1000.
     */
    public SeekBar seekBar;
    /**
     * True from the start to the end of a top bar animation; showControlsIfAllowed and
     * hideControls return early while it is set.
     */
    public boolean animating;
    /**
     * When set, a drag seeks on every user progress change with the music stream muted; when
     * clear, the seek happens once on release.
     */
    public boolean muteOnSeek;
    public AudioManager audioManager;
    public final long SHORT_DURATION = 500L;
    public final long LONG_DURATION = 1000L;
    public View topLayout;
    public View bottomLayout;
    /**
     * Visible in landscape and invisible in portrait whenever the controls are shown, and the only
     * panel shown while gestures are locked.
     */
    public View lockedRightLayout;
    public Context context;
    public ControllerHandler handler;
    public SeekBarPopup gesturePopup;
    /**
     * Starts true in the constructor although init sets no visibility, so the first tap goes to
     * hideControls.
     */
    public boolean controlsVisible;
    public View contentLayout;
    public IBaseVideoView videoView;
    public ControllerTipsView tipsView;
    /**
     * Shows the last captured frame between a pause and the next start.
     */
    public ImageView previewImage;
    /**
     * Only updated when setPlaybackRate finds a video view, so it mirrors the rate last applied.
     */
    public float playbackRate = 1.0F;

    public CommonVideoController(Context paramContext) {
        this(paramContext, null);
    }

    public CommonVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.controlsVisible = true;
        this.init(context);
    }

    public void hideControlsNow() {
        this.hideControls();
    }

    /**
     * Unlocked: does nothing if the controls are already shown or a top animation is running;
     * otherwise shows the bars, restarts the progress loop and the auto-hide timer, and shows the
     * side panel only in landscape.
     */
    public void showControlsIfAllowed() {
        if (!gesturesLocked) {
            if (!controlsVisible && !animating) {
                controlsVisible = true;
                showControlsAnimated();
                startProgressLoop();
                scheduleAutoHide();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    lockedRightLayout.setVisibility(VISIBLE);
                } else {
                    lockedRightLayout.setVisibility(INVISIBLE);
                }
            }
        } else {
            // With gesturesLocked set, no animation or progress loop runs; only the locked layout is shown
            // and the auto-hide timer restarted.
            controlsVisible = true;
            lockedRightLayout.setVisibility(VISIBLE);
            scheduleAutoHide();
        }
    }

    public void onControlsShown() {
    }

    /**
     * Visibility is set before the slide-in starts so the animation is drawn; the end of
     * showTopAnim clears animating.
     */
    public void showControlsAnimated() {
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        topLayout.startAnimation(showTopAnim);
        bottomLayout.startAnimation(showBottomAnim);
    }

    /**
     * Drops any pending hide first, so repeated calls push the hide to 4000 ms after the latest
     * call instead of queuing several.
     */
    public void scheduleAutoHide() {
        if (handler.hasMessages(MSG_AUTO_HIDE)) {
            handler.removeMessages(MSG_AUTO_HIDE);
        }
        handler.sendMessageDelayed(handler.obtainMessage(MSG_AUTO_HIDE), AUTO_HIDE_DELAY);
    }

    /**
     * Sends the first MSG_NET_SPEED; the handler then reposts it every 1500 ms until onBufferEnd
     * removes it.
     */
    private void startNetSpeedLoop() {
        handler.send(handler.obtainMessage(MSG_NET_SPEED));
    }

    /**
     * Skipped while the view has no media player yet.
     */
    private void updateNetSpeedLoading() {
        if (videoView.getMediaPlayer() != null) {
            tipsView.setNetSpeedLoading(HtmlUtils.formatNetSpeed(videoView.getMediaPlayer().getNetSpeed()));
        }
    }

    public void onControlsHidden() {
    }

    /**
     * Visibility is left alone here; the end of hideTopAnim sets both bars to GONE.
     */
    public void hideControlsAnimated() {
        topLayout.startAnimation(hideTopAnim);
        bottomLayout.startAnimation(hideBottomAnim);
    }

    /**
     * Clears running animations first so no pending end callback works on the bars, then hides
     * both at once without touching the side panel.
     */
    public void hideControlsImmediately() {
        controlsVisible = false;
        topLayout.clearAnimation();
        bottomLayout.clearAnimation();
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Message 2 is MSG_PROGRESS; each handled one schedules the next.
     */
    private void startProgressLoop()
    {
        this.handler.send(this.handler.obtainMessage(2));
    }

    /**
     * Shows the brightness or volume popup centred on this view (17 is Gravity.CENTER).
     */
    private void showGesturePopup()
    {
        this.gesturePopup.showAtLocation(this, 17, 0, 0);
        ControllerHandler localControllerHandler = this.handler;
        // Cancelling the pending dismiss keeps the popup up during continuous adjustment; it
        // closes 1000 ms after the last change.
        localControllerHandler.removeMessages(0);
        localControllerHandler.sendDelayed(localControllerHandler.obtainMessage(0), 1000L);
    }

    /**
     * Only dismisses while the view is attached to a window.
     */
    private void dismissGesturePopp() {
        if (getWindowToken() != null) {
            gesturePopup.dismiss();
        }
    }

    /**
     * Converts milliseconds to the seek bar's seconds scale.
     */
    private void setSeekBarProgress(long paramLong)
    {
        this.seekBar.setProgress((int)paramLong / 1000);
    }

    public void setPlaybackRate(float rate) {
        if (videoView != null) {
            videoView.setRate(rate);
            playbackRate = rate;
        }
    }

    /**
     * Set by release(); checked by the handler and by the delayed preview cleanup, both of which
     * may run after release.
     */
    public boolean released = false;
    /**
     * Registered in init and removed in release; pausing captures a still frame and starting
     * removes it.
     */
    public IBaseVideoView.OnPlayEventListener playEventListener = new IBaseVideoView.OnPlayEventListener() {
        @Override
        public void onMediaPause() {
            captureFrame();
        }

        @Override
        public void onMediaStart() {
            hidePreviewFrame();
        }
    };

    /**
     * 截取播放帧作为预览显示
     */
    public void captureFrame() {
        // Only works when the video view is a TextureView, since the frame comes from
        // TextureView.getBitmap(); any other view type shows no preview.
        if (getCommonVideoView() instanceof TextureView) {
            Bitmap frame = ((TextureView) getCommonVideoView()).getBitmap();
            if (frame != null) {
                previewImage.setImageBitmap(frame);
                previewImage.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 隐藏截取的播放帧
     */
    public void hidePreviewFrame() {
        // The frame stays on screen for 200 ms after start is reported, and the cleanup is skipped
        // if release() has run in the meantime.
        if (previewImage.getVisibility() == VISIBLE) {
            previewImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!released) {
                        Drawable drawable = previewImage.getDrawable();
                        if (drawable != null && drawable instanceof BitmapDrawable) {
                            Bitmap previewFrame = ((BitmapDrawable) drawable).getBitmap();
                            // Detaches the bitmap from the ImageView before recycling it, so the
                            // view no longer draws a recycled bitmap.
                            if (previewFrame != null && !previewFrame.isRecycled()) {
                                previewImage.setImageBitmap(null);
                                previewFrame.recycle();
                            }
                        }
                        previewImage.setVisibility(GONE);
                    }
                }
            }, 200L);
        }
    }

    /**
     * released is set before anything else so handler callbacks and the delayed preview runnable
     * that fire later do nothing.
     */
    @Override
    public void release() {
        released = true;
        super.release();
        if (videoView != null) {
            videoView.release();
            videoView.removeOnPlayEventListener(playEventListener);
        }
    }

    public int getControllerLayoutId() {
        return R.layout.pc_base_common_video_controller_layout;
    }

    /**
     * Null-safe variant of getPlaybackPosition, returning 0 with no video view; used for the
     * play/pause events.
     */
    @Override
    public long getCurrentProgress() {
        if (videoView == null) {
            return 0;
        }
        return videoView.getCurrentPosition();
    }

    public float getCurrentRate() {
        return playbackRate;
    }

    public IVideoPlayer getVideoPlayer() {
        if (videoView != null) {
            return videoView.getMediaPlayer();
        }
        return null;
    }

    /**
     * The layout must be inflated before any findViewById, and the handler and listeners are set
     * up after the views exist; the video view is required here, as init calls it directly.
     */
    private void init(Context paramContext) {
        LayoutInflater.from(paramContext).inflate(getControllerLayoutId(), this, true);
        previewImage = findViewById(R.id.video_preview);
        videoView= findViewById(R.id.common_surface_videoView);
        topLayout = findViewById(R.id.common_controller_top_layout);
        contentLayout = findViewById(R.id.common_controller_content_layout);
        lockedRightLayout = findViewById(R.id.common_controller_locked_right_layout);
        bottomLayout = findViewById(R.id.common_controller_bottom_layout);
        tipsView = findViewById(R.id.common_controller_tips_view);
        this.showTopAnim = AnimationHelper.createTopInAnimation(500L);
        float topHeight = paramContext.getResources().getDimension(R.dimen.status_bar_height);
        // With a positive status bar height the top bar slides out over 1000 ms, otherwise over
        // 500 ms.
        this.hideTopAnim = AnimationHelper.createTopOutAnimation(topHeight, topHeight > 0 ? LONG_DURATION : SHORT_DURATION); // use height to determine animation duration
        this.showBottomAnim = AnimationHelper.createBottomInAnimation(500L);
        this.hideBottomAnim = AnimationHelper.createBottomOutAnimation(500L);
        this.audioManager = ((AudioManager)paramContext.getSystemService("audio"));
        this.showTopAnim.setAnimationListener(this.animationListener);
        this.hideTopAnim.setAnimationListener(this.animationListener);
        this.context = paramContext;
        this.gesturePopup = new SeekBarPopup(paramContext);
        this.handler = new ControllerHandler(this);
        this.videoView.setOnBufferingUpdateListener(this.bufferingListener);
        this.videoView.addOnPlayEventListener(playEventListener);
        // Gives a CommonVideoView a back-reference to this controller.
        if (videoView instanceof CommonVideoView) {
            ((CommonVideoView) videoView).setCommonVideoController(this);
        }
    }

    public void onDurationChanged(long paramLong) {
    }

    /**
     * 播放进度, 每秒调用一次
     * @param progress
     */
    public void onPlayProgress(long progress) {
    }

    public void onSeekComplete(long position) {
    }

    public void onBufferProgress(long position) {
    }

    public void onSeekProgress(long paramLong) {
    }

    public void onTouchReleased() {
    }

    /**
     * Unlike getCurrentProgress, assumes the video view is present.
     */
    public long getPlaybackPosition() {
        return this.videoView.getCurrentPosition();
    }

    public IBaseVideoView getCommonVideoView() {
        return videoView;
    }

    /**
     * Pauses only if playing, then hides the bars only if they are visible.
     */
    public void pauseAndHideControls() {
        pausePlayback();
        if (this.controlsVisible) {
            hideControls();
        }
    }

    public void pausePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * A tap toggles the bars: visible ones go through hideControls, hidden ones through
     * showControlsIfAllowed, both of which honour gesturesLocked and animating.
     */
    @Override
    public boolean performClick() {  // 点击触发
        if (controlsVisible) {
            hideControls();
        } else {
            showControlsIfAllowed();
        }
        return super.performClick();
    }

    /**
     * Like showControlsIfAllowed but ignores the animating and gesturesLocked checks and leaves
     * the timers alone.
     */
    public void revealControls() {
        controlsVisible = true;
        showControlsAnimated();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lockedRightLayout.setVisibility(VISIBLE);
        } else {
            lockedRightLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shows the bars with any pending auto-hide removed, so they stay until something else hides
     * them; toggleControls uses this after pausing.
     */
    public void resetControls() {
        if (this.handler.hasMessages(MSG_AUTO_HIDE)) {
            this.handler.removeMessages(MSG_AUTO_HIDE);
        }
        controlsVisible = true;
        this.showControlsAnimated();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lockedRightLayout.setVisibility(VISIBLE);
        } else {
            lockedRightLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Unlocked: ignored while already hidden or during a top animation; otherwise slides the bars
     * out. Locked: only the side panel is hidden.
     */
    public void hideControls() {
        if (!gesturesLocked) {
            if (!this.controlsVisible || this.animating) {
                return;
            }
            this.controlsVisible = false;
            hideControlsAnimated();
            lockedRightLayout.setVisibility(View.INVISIBLE);
        } else {
            this.controlsVisible = false;
            lockedRightLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps a 0–255 level to a percentage, e.g. 128 gives 50.2, rounded to 50; nothing is shown
     * without a tips view.
     */
    @Override
    public void setBrightnessLevel(float level) {
        if (tipsView == null) {
            return;
        }
        int s = Math.round(Math.round((level / 255.0F) * 100.0F));
        this.gesturePopup.setIconResource(R.drawable.icon_bright);
        this.gesturePopup.setTitle("亮度");
        this.gesturePopup.setProgress(s);
        showGesturePopup();
    }

    @Override
    public void setVolumeLevel(float volume) {
        if (tipsView == null)
        {
            return;
        }
        // Percentage of the maximum volume, e.g. 7 of 15 gives 46.7, rounded to 47; exactly 0
        // switches to the mute icon.
        int s = Math.round(volume / VolumeManager.getInstance(this.context).getMaxVolume() * 100.0F);
        if (s == 0) {
            this.gesturePopup.setIconResource(R.drawable.icon_silence);
        } else {
            this.gesturePopup.setIconResource(R.drawable.icon_voice);
        }
        this.gesturePopup.setTitle("音量");
        this.gesturePopup.setProgress(s);
        showGesturePopup();
    }

    @Override
    public void seekTo2(long paramLong) {
        IBaseVideoView localMetvVideoView = this.videoView;
        if (localMetvVideoView != null) {
            localMetvVideoView.seekTo(paramLong);
        }
    }

    /**
     * Clamps the target to 0 to duration, e.g. 130000 with a 120000 duration becomes 120000; the
     * tips always show it, but the seek, hook and showController only run when the flag is true.
     */
    @Override
    public void seekToPosition(long paramLong, boolean paramBoolean) {
        if (this.videoView == null)
        {
            return;
        }
        if (paramLong > this.videoView.getDuration()) {
            paramLong = this.videoView.getDuration();
        }
        if (paramLong < 0L) {
            paramLong = 0L;
        }
        // Without a tips view nothing further happens, including the seek.
        if (this.tipsView == null)
        {
            return;
        }
        this.tipsView.showAdjust();
        this.tipsView.showProgress(paramLong, this.videoView.getDuration());
        if (paramBoolean) {
            seekTo2(paramLong);
            onSeekProgress(paramLong);
            showController();
        }
    }

    @Override
    public void showController() {
    }

    public void startPlayback() {
        this.videoView.start();
    }

    /**
     * Locked: only toggles the bars. Unlocked: toggles playback, logs the action at the current
     * position as both start and end, and hides visible bars.
     */
    public void togglePlayPause() {
        if (gesturesLocked) {
            if (controlsVisible) {
                hideControls();
            } else {
                showControlsIfAllowed();
            }
        } else {
            if (videoView.isPlaying()) {
                notifyTimedEvent("暂停", getCurrentProgress(), getCurrentProgress());
                videoView.pause();
            } else {
                notifyTimedEvent("播放", getCurrentProgress(), getCurrentProgress());
                videoView.start();
            }
            if (controlsVisible) {
                hideControls();
            }
        }
    }

    /**
     * Locked: only toggles the bars, and the base toggle is skipped.
     */
    @Override
    public void toggleControls() {
        if (gesturesLocked) {
            if (controlsVisible) {
                hideControls();
            } else {
                showControlsIfAllowed();
            }
            return;
        }
        // Pausing shows the bars with no auto-hide; resuming hides them if visible.
        if (videoView.isPlaying()) {
            notifyTimedEvent("暂停", getCurrentProgress(), getCurrentProgress());
            videoView.pause();
            resetControls();
        } else {
            notifyTimedEvent("播放", getCurrentProgress(), getCurrentProgress());
            videoView.start();
            if (controlsVisible) {
                hideControls();
            }
        }
        super.toggleControls();
    }

    /**
     * Calls showFirstLoading on the tips view despite the method name; showTips calls
     * hideFirstLoading.
     */
    public void dismissTips() {
        ControllerTipsView localControllerTipsView = this.tipsView;
        if (localControllerTipsView == null){
            return;
        }
        localControllerTipsView.showFirstLoading();
    }

    public void showTips() {
        ControllerTipsView localControllerTipsView = this.tipsView;
        if (localControllerTipsView == null){
            return;
        }
        localControllerTipsView.hideFirstLoading();
    }

    public void hideLoading() {
        ControllerTipsView localControllerTipsView = this.tipsView;
        if (localControllerTipsView == null){
            return;
        }
        localControllerTipsView.hideLoadingView();
    }

    /**
     * Hides the adjust and download tips and dismisses the view, then ends with the loading view
     * shown; onBufferEnd then hides it again.
     */
    public void resetTips() {
        ControllerTipsView localControllerTipsView = this.tipsView;
        if (localControllerTipsView == null){
            return;
        }
        localControllerTipsView.hideAdjust();
        this.tipsView.hideDownloadTips();
        this.tipsView.dismiss();
        this.tipsView.showLoadingView();
    }

    /**
     * Set by onStartTrackingTouch and cleared on release, so the progress loop does not overwrite
     * the seek bar during a drag.
     */
    public boolean seeking = false;

    /**
     * Gets every handled message after the built-in cases; here only MSG_DISMISS_GESTURE closes
     * the popup, and subclasses can override to react to others such as MSG_SEEK_START.
     */
    public void handleControllerMessage(CommonVideoController controller, Message paramMessage) {
        switch (paramMessage.what) {
            case MSG_DISMISS_GESTURE:
                dismissGesturePopp();
        }
    }

    /**
     * Holds the controller through WeakHandler so queued messages are delivered with the
     * controller as an argument.
     */
    public static class ControllerHandler extends WeakHandler<CommonVideoController> {

        public ControllerHandler(CommonVideoController controller) {
            super(controller);
        }

        @Override
        public void handleMessage(CommonVideoController controller, Message paramMessage) {
            // Once release() has set released, every queued message and its follow-up is dropped, so the
            // progress, net-speed and auto-hide loops end with the view.
            if (controller != null && controller.released) {  // 视图销毁后跳过该回调
                return;
            }
            Message message;
            switch (paramMessage.what) {
                // Fired 4000 ms after scheduleAutoHide.
                case MSG_AUTO_HIDE:
                    controller.hideControls();
                    break;
                // The position is read when the bars are visible and not being dragged, or when
                // gestures are locked; otherwise 100 stands in for the delay.
                case MSG_PROGRESS:
                    long progress = 100;
                    // && binds tighter than ||, so progress is read when controls are visible and
                    // no drag is running, or whenever gesturesLocked is set.
                    if (controller.controlsVisible && !controller.seeking || controller.gesturesLocked) {
                        progress = controller.updateProgress(); // 进度更新
                    }
                    controller.getPlaybackPosition();
                    message = obtainMessage(MSG_PROGRESS);
                    // Aims the next tick near the next whole second, limited to 800–1000 ms:
                    // position 12050 gives 950 ms, 12300 gives 700 raised to 800, and the 100
                    // default gives 900.
                    sendDelayed(message, Math.min(Math.max(800L, 1000 - (progress % 1000)), 1000L));
                    break;
                // Reposts itself every 1500 ms while buffering; onBufferEnd removes it.
                case MSG_NET_SPEED:
                    if (controller != null) {
                        controller.updateNetSpeedLoading();
                        message = obtainMessage(MSG_NET_SPEED);
                        sendDelayed(message, 1500);
                    }
                default:
                    // nothing to do
            }
            if (controller != null) {
                controller.handleControllerMessage(controller, paramMessage);
            }
        }
    }

    /**
     * Only the top animations are registered, so animating follows the top bar; when the hide
     * ends, both bars become GONE.
     */
    public Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation paramAnimation) {
            if ((paramAnimation.equals(showTopAnim)) || (paramAnimation.equals(hideTopAnim))) {
                animating = false;
                if (paramAnimation.equals(hideTopAnim)) {
                    bottomLayout.setVisibility(View.GONE);
                    topLayout.setVisibility(View.GONE);
                }
            }
        }

        public void onAnimationRepeat(Animation paramAnimation) {
        }

        public void onAnimationStart(Animation paramAnimation) {
            if ((paramAnimation.equals(showTopAnim)) || (paramAnimation.equals(hideTopAnim)))  {
                animating = true;
            }
        }
    };

    /**
     * Returns 0 without touching the seek bar when there is no video view or a drag is running;
     * otherwise pushes the position to the seek bar and onPlayProgress, and refreshes the duration
     * on every tick.
     */
    public long updateProgress() {
        if ((videoView != null) && (!seeking)) {
            long progress = videoView.getCurrentPosition();
            if (seekBar != null) setSeekBarProgress(progress);
            this.onPlayProgress(progress);
            updateDuration();
            return progress;
        }
        return 0;
    }

    /**
     * The total time is passed to the base class even with no video view, using the last stored
     * duration.
     */
    public void updateDuration() {
        if (videoView != null) {
            duration = videoView.getDuration();
            onDurationChanged(duration);
            // Truncated to whole seconds, e.g. 125500 ms makes the seek bar max 125.
            float seconds = duration / 1000.0F;
            if (seekBar != null) seekBar.setMax((int) seconds);
        }
        super.setTotalTime(duration);
    }

    /**
     * Registered on the video view in init; drives the loading and network-speed tips.
     */
    public IVideoPlayer.OnBufferingUpdateListener bufferingListener = new IVideoPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(IVideoPlayer iVideoPlayer, int paramInt) {
            if (tipsView == null) {
                return;
            }
            resetTips();
            long l = iVideoPlayer.getNetSpeed();
            tipsView.setNetSpeedLoading(HtmlUtils.formatNetSpeed(l));
        }

        // Starts the 1500 ms network-speed refresh while the buffer fills.
        public void onBufferStart() {
            resetTips();
            startNetSpeedLoop();
        }

        // Hides the loading view that resetTips just showed and stops the network-speed loop.
        public void onBufferEnd() {
            resetTips();
            tipsView.hideLoadingView();
            if (handler.hasMessages(MSG_NET_SPEED)) {
                handler.removeMessages(MSG_NET_SPEED);
            }
        }
    };

    /**
     * Maps the seek bar's seconds back to milliseconds as progress / max of the duration.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Position at the start of the drag, or -1 with no video view; -1 suppresses the drag
        // event on release.
        private long dragStartPosition = -1;
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }

            // In mute-on-seek mode every user move seeks at once, e.g. progress 30 of max 120 on a
            // 120000 ms video seeks to 30000.
            if (muteOnSeek) {
                if (videoView != null) {
                    long pos = (long)((double)(videoView.getDuration()) * (progress * 1.0 / seekBar.getMax()));
                    videoView.seekTo(pos);
                    onSeekProgress(pos);
                }
            }

            // The target is shown in the tips on every user move, clamped to 0 to duration.
            long duration = videoView.getDuration();
            double percent = seekBar.getProgress() * 1.0 / seekBar.getMax();
            long newPosition = (long)(duration * percent);
            newPosition = Math.min(newPosition, videoView.getDuration());
            newPosition = newPosition < 0 ? 0 : newPosition;

            if (tipsView == null) {
                return;
            }
            tipsView.showAdjust();
            tipsView.showProgress(newPosition, videoView.getDuration());

        }

        // Ignored while gestures are locked, so seeking is never set and the progress loop keeps
        // updating the bar.
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (gesturesLocked) {
                return;
            }
            if (videoView != null) {
                long duration = videoView.getDuration();
                double percent = seekBar.getProgress() * 1.0 / seekBar.getMax();
                dragStartPosition = (long) (duration * percent);
            } else {
                dragStartPosition = -1;
            }
            // From here the progress loop stops moving the bar under the finger.
            CommonVideoController.this.seeking = true;
            if (muteOnSeek) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            // Cancels the pending auto-hide so the bars stay during the drag; the release handler
            // schedules a new one.
            if (handler.hasMessages(MSG_AUTO_HIDE)) {
                handler.removeMessages(MSG_AUTO_HIDE);
            }
            handler.send(handler.obtainMessage(MSG_SEEK_START));
        }

        // In normal mode the single seek happens here, e.g. progress 50 of max 125 on a 125500 ms
        // video gives 0.4 and seeks to 50200, then reports the drag from dragStartPosition to
        // 50200.
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            // With gesturesLocked set, releasing only records the click; no seek is made.
            if (gesturesLocked) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                return;
            }

            if (!muteOnSeek && videoView != null) {
                long duration = videoView.getDuration();
                double percent = seekBar.getProgress() * 1.0 / seekBar.getMax();
                long pos = (long)(duration * percent);
                videoView.seekTo(pos);
                onSeekProgress(pos);

                if (dragStartPosition != -1) {
                    notifyTimedEvent("进度条拖拉", dragStartPosition, pos); // 开始进度 --> 结束进度
                }

                IBaseVideoView fvv = videoView;
                // A drag on a paused video resumes playback.
                if (fvv != null && !fvv.isPlaying()) {
                    videoView.start();
                    scheduleAutoHide();
                }
            }
            // Runs in both modes: clears seeking, unmutes in mute-on-seek mode, then restarts
            // progress updates and the auto-hide timer.
            seeking = false;
            if (muteOnSeek) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }

            // onTouchReleased only runs while the content layout is visible.
            if (contentLayout.getVisibility() == View.VISIBLE) {
                onTouchReleased();
            }

            startProgressLoop();

            scheduleAutoHide();
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };
}
