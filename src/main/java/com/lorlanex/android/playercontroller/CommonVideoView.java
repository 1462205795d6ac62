/*
 * Shows video on a texture-backed render view that owns a single player and keeps two states:
 * playbackState, what the player is in, and targetState, what callers last asked for. setVideoPath
 * or setVideoURI releases any old player, builds a new one, wires the internal listeners, sets the
 * data source and prepares it. start, pause and seekTo act on the player only in a playback state;
 * otherwise they just record the request, which the prepared callback applies later. The render
 * callback keeps the current surface and binds the player to it when the surface appears and again
 * once the player is prepared. Player events go out to the outside listeners, the attached
 * controller and the play-event listeners; audio focus is requested on start, given up on release,
 * and losing it pauses playback.
 */
package com.lorlanex.android.playercontroller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import app.ijk.player.CoursewarePlayer;
import app.push.Logger;
import app.route.RouteNavigator;

import base.IBaseVideoView;
import base.IVideoPlayer;

import com.lorlanex.android.platform.utils.DisplayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.audio.AudioFocusManager;

import render.RenderTextureView;

import renderer.IRender;

/**
 * 描述：视频播放器
 */
public class CommonVideoView extends RenderTextureView implements IBaseVideoView {
    public static final String TAG = "VideoPlay";

    //播放状态
    public static final int STATE_ERROR = -1;
    /**
     * Values for playbackState and targetState; there is no state 1, and isInPlaybackState treats
     * only 2, 3 and 4 as usable.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    /**
     * What callers last asked for. start and pause set it even when the player cannot act yet, and
     * the prepared callback turns PLAYING or PAUSED into a real start or pause. Errors and release
     * reset it.
     */
    public int targetState = STATE_IDLE;

    //    VIDEO_SCALE_FIT 根据给定的宽度保持纵横比来调整视图的高度
//    VIDEO_SCALE_MATCH 与 VIDEO_SCALE_FIT 类似, 不同之处在于它是根据高度来缩放的
//    VIDEO_SCALE_CROP 裁剪视频以保持纵横比，同时填充整个容器
//    VIDEO_SCALE_STRETCH 拉伸视频以填充视图容器，不保持视频纵横比, 此选项可能会导致视频失真
//    VIDEO_SCALE_ORIGINAL 视频以原始大小显示
    public static final int VIDEO_SCALE_FIT = 0;
    public static final int VIDEO_SCALE_MATCH = 1;
    public static final int VIDEO_SCALE_CROP = 2;
    public static final int VIDEO_SCALE_STRETCH = 3;
    public static final int VIDEO_SCALE_ORIGINAL = 4;
    public float videoAspectRatio = 0;
    /**
     * Stored by applyAspectRatio and passed back to it by the size-change listener; the resize
     * math itself does not branch on it.
     */
    public int scaleMode = VIDEO_SCALE_STRETCH;


    public Uri videoUri;

    public IRender.RenderSurface renderSurface;

    public IVideoPlayer mediaPlayer = null;
    public IVideoPlayer.OnCompletionListener completionListener;
    public IVideoPlayer.OnPreparedListener preparedListener;

    public IVideoPlayer.OnErrorListener errorListener;
    public IVideoPlayer.OnBufferingUpdateListener bufferingUpdateListener;
    public IVideoPlayer.OnPlayStateChangeListener playStateChangeListener;

    public IVideoPlayer.OnSeekCompleteListener seekCompleteListener;
    // recording the seek position while preparing
    public long pendingSeekPosition;
    public int bufferSize;

    public float playRate;

    public Context context;

    public CommonVideoController videoController;

    /**
     * Duration cache where -1 means unknown. openVideo resets it, getDuration fills it in a
     * playback state, and getDuration sets it back to -1 outside one.
     */
    public long cachedDuration;

    public boolean isMuted = false;
    public boolean autoStart = true;       // 默认开始播放
    public boolean keepPlaying = false;

    /**
     * Set by checkLocalSource; when true, buffering start and progress callbacks are not passed
     * on.
     */
    public boolean localSource = false;
    /**
     * When true, each size report from the player with both sides non-zero resizes this view
     * through applyAspectRatio.
     */
    public boolean suitVideoSize = false;
    // 创建系统音频服务管理类
    public AudioFocusManager audioFocusManager;

    /**
     * Kept free of duplicates by addOnPlayEventListener; start and pause notify each entry in list
     * order.
     */
    public List<OnPlayEventListener> playEventListeners = new ArrayList<>();

    // 视频默认的宽度和高度
    public int videoWidth;
    public int videoHeight;
    public int lastVideoWidth;
    public int lastVideoHeight;

    /**
     * Stores the new size first so that applyAspectRatio computes from it. Resizing waits until
     * both sides are non-zero, which also keeps the width/height division there from dividing by
     * zero.
     */
    public IVideoPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = new IVideoPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IVideoPlayer mp, int width, int height) {
            Log.d("VideoView", "OnVideoSizeChangedListener()--------> width, height = " + width + " " + height);
            videoWidth = width;
            videoHeight = height;
            Log.d("VideoView", "OnVideoSizeChangedListener()--------> mVideoWidth, mVideoHeight = " + videoWidth + " " + videoHeight);
            if (suitVideoSize && videoWidth != 0 && videoHeight != 0) {
                applyAspectRatio(scaleMode, mp.getVideoAspectRatio());
            }
        }
    };

    /**
     * Actual player state. openVideo sets PREPARED right after the data source is set and before
     * prepare() is called, so isInPlaybackState is true from that moment.
     */
    public int playbackState = STATE_IDLE;

    public CommonVideoView(Context context) {
        super(context);
        init(context);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Handler handler = new Handler();

    /**
     * Told when the render surface becomes ready and when it is gone.
     */
    public interface SurfaceEventListener {
        void onSurfaceReady();

        void onSurfaceDestroyed();
    }

    public SurfaceEventListener surfaceEventListener;

    public void setSurfaceEventListener(SurfaceEventListener listener) {
        this.surfaceEventListener = listener;
    }

    /**
     * Binding happens both here and in the prepared callback because either may come first: a
     * surface created before any player binds null and is bound again when the player prepares. On
     * destroy the surface is cleared so later binds skip it.
     */
    public IRender.RenderCallback renderCallback = new IRender.RenderCallback() {
        @Override
        public void onSurfaceCreated(IRender.RenderSurface displaySurface, int width, int height) {
            renderSurface = displaySurface;
            bindPlayerToSurface(renderSurface);
            if (surfaceEventListener != null) {
                surfaceEventListener.onSurfaceReady();
            }
        }

        @Override
        public void onSurfaceChanged(IRender.RenderSurface displaySurface, int format, int width, int height) {
        }

        @Override
        public void onSurfaceDestroy(IRender.RenderSurface displaySurface) {
            renderSurface = null;
            if (surfaceEventListener != null) {
                surfaceEventListener.onSurfaceDestroyed();
            }
        }
    };

    /**
     * Order matters here. The outside listener hears first, then the size is read, and the pending
     * seek is taken and cleared so it runs once. Next the surface is bound and the seek is made;
     * last, targetState decides between start and pause. Example: setPosition(30000) then
     * setVideoURI leaves targetState PLAYING, so with a positive duration this seeks to 30000 and
     * calls start.
     */
    public IVideoPlayer.OnPreparedListener internalPreparedListener = new IVideoPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IVideoPlayer mp) {
            Logger.info(TAG, "onPrepared : " + targetState);

            if (preparedListener != null)
                preparedListener.onPrepared(mediaPlayer);

            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            // get possible pending seekTo()
            long seekToPosition = pendingSeekPosition;
            pendingSeekPosition = 0;

            if (renderSurface != null) {
                bindPlayerToSurface(renderSurface);
            }

            // Skipped for a zero or negative position or a duration of 0 or less; because the
            // position is positive here, seekTo never swaps it for 1000.
            if (seekToPosition > 0 && getDuration() > 0) {
                seekTo(seekToPosition);
            }

            if (targetState == STATE_PLAYING) {
                start();
            } else if (targetState == STATE_PAUSED) {
                pause();
            }
        }
    };

    public void checkLocalSource(String url) {
        if (TextUtils.isEmpty(url)) {
            localSource = false;
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            localSource = true;
        } else {
            localSource = false;
        }
    }

    public void setSuitVideoSize(boolean suitVideoSize) {
        this.suitVideoSize = suitVideoSize;
    }

    // 监听视频播放完毕事件
    public IVideoPlayer.OnCompletionListener internalCompletionListener = new IVideoPlayer.OnCompletionListener() {

        // Hides the controls and forwards to the outside listener; playbackState stays PLAYING, so
        // isInPlaybackState remains true after the end.
        @Override
        public void onCompletion(IVideoPlayer mp) {
            if (videoController != null)
                videoController.onControlsHidden();

            if (completionListener != null)
                completionListener.onCompletion(mediaPlayer);
        }
    };

    // 监听播放器错误的事件
    public IVideoPlayer.OnErrorListener internalErrorListener = new IVideoPlayer.OnErrorListener() {
        // Both states become ERROR, so isInPlaybackState turns false and later start, pause and
        // seekTo only record requests. Returns the outside listener's answer, or true when none is
        // set. openVideo also calls this directly with codes 1 and 0 when opening throws.
        @Override
        public boolean onError(IVideoPlayer mp, int frameworkErr, int implErr) {
            Logger.errorFormat(TAG, "MediaPlayer Error: %d, %d", frameworkErr, implErr);

            playbackState = STATE_ERROR;
            targetState = STATE_ERROR;

            if (errorListener != null) {
                return errorListener.onError(mediaPlayer, frameworkErr, implErr);
            }
            return true;
        }
    };

    // 监听播放器缓冲情况的事件
    public IVideoPlayer.OnBufferingUpdateListener internalBufferingListener = new IVideoPlayer
                                                                                 .OnBufferingUpdateListener() {
        @Override
        public void onBufferEnd() {

            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferEnd();
            }
        }

        @Override
        public void onBufferingUpdate(IVideoPlayer mp, int percent) {
            // Local sources drop progress and buffer-start events, but onBufferEnd above is still
            // forwarded for them.
            if (isLocalFile()) {
                return;
            }
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }

        @Override
        public void onBufferStart() {
            if (isLocalFile()) {
                return;
            }
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferStart();
            }
        }
    };

    public IVideoPlayer.OnSeekCompleteListener internalSeekListener = new IVideoPlayer
                                                                           .OnSeekCompleteListener
                                                                           () {
        // Reports the position after the seek to the controller; the outside seek listener is
        // called from seekTo, not from here.
        @Override
        public void onSeekComplete(IVideoPlayer mp) {
            if (videoController != null) {
                videoController.onBufferProgress(getCurrentPosition());
            }

        }
    };


    @Override
    public void addOnPlayEventListener(OnPlayEventListener onPlayEventListener) {
        // contains relies on equals, so adding the same listener twice keeps a single entry.
        if (!playEventListeners.contains(onPlayEventListener)) {
            playEventListeners.add(onPlayEventListener);
        }
    }

    @Override
    public void onStop() {
        // Clears keepPlaying and pauses; pause also sets targetState to PAUSED, so a prepare still
        // under way ends paused.
        keepPlaying = false;
        pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回、音量、菜单和通话键不由播放器处理
        boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK
                && keyCode != KeyEvent.KEYCODE_VOLUME_UP
                && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
                && keyCode != KeyEvent.KEYCODE_MENU
                && keyCode != KeyEvent.KEYCODE_CALL
                && keyCode != KeyEvent.KEYCODE_ENDCALL;
        // Keys are handled only in a playback state. Play/pause, headset hook and space toggle;
        // play starts only when not playing; stop is treated like pause and does not release. Each
        // of these returns true, while any other key, or any key outside a playback state, goes to
        // the parent.
        if (isInPlaybackState() && isKeyCodeSupported) {
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE) {
                if (mediaPlayer.isPlaying()) {
                    pause();
                } else {
                    start();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (!mediaPlayer.isPlaying()) {
                    start();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (mediaPlayer.isPlaying()) {
                    pause();
                }
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public float getCurrentPlayRate() {
        // Last value passed to setRate, 0 until then.
        return this.playRate;
    }

    /**
     * Get playback current position.
     */
    @Override
    public long getCurrentPosition() {
        // Outside a playback state, including before open and after an error, this reports 0.
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Get playback duration.
     *
     */
    @Override
    public long getDuration() {
        // Only a positive value is reused; if the player reports 0 or less, that value is stored
        // and the player is asked again on the next call. Example: a prepared player returns
        // 120000, and later calls return 120000 without asking. After an error, the first call
        // returns -1 and clears the cache.
        if (isInPlaybackState()) {
            if (cachedDuration > 0) {
                return cachedDuration;
            }
            cachedDuration = mediaPlayer.getDuration();
            return cachedDuration;
        }
        cachedDuration = -1;
        return cachedDuration;
    }

    /**
     * Get player using by this play
     *
     *
     */
    @Override
    public IVideoPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public Uri getUri() {
        return videoUri;
    }

    /**
     * Video height
     *
     *
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Video width
     *
     *
     */
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Whether the player is prepared, playing or paused
     *
     *
     */
    @Override
    public boolean isInPlaybackState() {
        // Needs both a player and state PREPARED, PLAYING or PAUSED; IDLE and ERROR give false.
        return (mediaPlayer != null && (playbackState == STATE_PREPARED
                                            || playbackState == STATE_PLAYING || playbackState == STATE_PAUSED));
    }

    public boolean isLocalFile() {
        return localSource;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /**
     * Pause playback.
     */
    @Override
    public void pause() {
        // Whenever a playback state holds, screen-on, the controller and the play-event listeners
        // are updated. The player is paused, the state set to PAUSED and the state listener told
        // only if it was actually playing. targetState becomes PAUSED in every case.
        if (isInPlaybackState()) {
            Logger.debug((Object) TAG, "=========Player pause");
            setKeepScreenOn(false);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playbackState = STATE_PAUSED;
                if (playStateChangeListener != null) {
                    playStateChangeListener.onPauseEvent();
                }
            }

            if (videoController != null) {
                videoController.onControlsShown();
            }

            for (OnPlayEventListener listener : playEventListeners) {
                listener.onMediaPause();
            }
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 takes the parent's size for EXACTLY or AT_MOST and 0 for
        // UNSPECIFIED, so the video's size never affects measuring; sizing to the video goes
        // through layout params in applyAspectRatio.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Empty hook, run by openVideo after the listeners are wired and before setDataSource.
     */
    private void onOpenVideo() {
    }

    private void onReset() {
    }

    /**
     * Resume playback.
     */
    @Override
    public void resume() {

    }

    /**
     * Stop playback and release states.
     */
    @Override
    public void release() {
        // Pauses first when playing so listeners hear onMediaPause, then gives up audio focus and
        // frees the player. If anything in the try block throws, the trace is printed and
        // mediaPlayer and both states keep their old values.
        if (mediaPlayer != null) {
            if (isPlaying()) {
                pause();
            }
            setKeepScreenOn(false);
            try {
                audioFocusManager.abandonFocus();
                mediaPlayer.safeRelease();

                mediaPlayer = null;
                playbackState = STATE_IDLE;
                targetState = STATE_IDLE;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void removeOnPlayEventListener(OnPlayEventListener onPlayEventListener) {
        // Removing a listener that is not in the list does nothing.
        playEventListeners.remove(onPlayEventListener);
    }

    @Override
    public void seekTo(long position) {
        // In a playback state a position of 0 or less becomes 1000, so seekTo(0) or seekTo(-5)
        // goes to 1000, and the value is narrowed to int before reaching the player. Otherwise the
        // position is kept for the prepared callback. The outside seek listener is told in both
        // cases, with mediaPlayer possibly null.
        if (isInPlaybackState()) {
            if (videoController != null) {
                videoController.onControlsShown();
            }
            long seekPosition;
            if (position <= 0) {
                seekPosition = 1000;
            } else {
                seekPosition = position;
            }
            mediaPlayer.seekTo((int) seekPosition);
            if (videoController != null) {
                videoController.onSeekComplete(seekPosition);
            }
        } else {
            pendingSeekPosition = position;
        }
        if (seekCompleteListener != null)
            seekCompleteListener.onSeekComplete(mediaPlayer);
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setCommonVideoController(CommonVideoController mediaController) {
        this.videoController = mediaController;
    }

    @Override
    public void setOnBufferingUpdateListener(IVideoPlayer.OnBufferingUpdateListener
                                                 onBufferingUpdateListener) {
        this.bufferingUpdateListener = onBufferingUpdateListener;
    }

    @Override
    public void setOnCompletionListener(IVideoPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(IVideoPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnPlayStateChangeListener(IVideoPlayer.OnPlayStateChangeListener
                                                 onPlayStateChangeListener) {
        this.playStateChangeListener = onPlayStateChangeListener;
    }

    @Override
    public void setOnPreparedListener(IVideoPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(IVideoPlayer.OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    @Override
    public void setPosition(long seekTo) {
        // Only stores the position for the next prepare; openVideo does not clear it.
        pendingSeekPosition = seekTo;
    }

    /**
     * 几倍速播放
     */
    @Override
    public void setRate(float playRate) {
        // The rate is stored as well so that openVideo applies it to each new player, but only
        // when it is positive.
        if (mediaPlayer != null) {
            mediaPlayer.setRate(playRate);
        }
        this.playRate = playRate;
    }

    @Override
    public void setVideoPath(String videoPath) {
        // The local flag is updated before the empty check, so an empty path clears it and leaves
        // the current player alone.
        checkLocalSource(videoPath);
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        setVideoURI(Uri.parse(videoPath));
    }

    @Override
    public void setVideoURI(Uri uri) {
        // start comes right after openVideo; since openVideo has already marked the player
        // PREPARED, start acts on it at once. If opening failed, start only sets targetState to
        // PLAYING.
        this.videoUri = uri;
        openVideo();
        start();
        requestLayout();
        invalidate();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Without a player the volume is dropped, not kept for the next player.
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * Start playback.
     */
    @Override
    public void start() {
        // Unlike pause, there is no isPlaying check, so a call while already playing starts the
        // player, requests focus and notifies every listener again. The controller is told
        // onSeekComplete(0).
        if (isInPlaybackState()) {
            Logger.debug((Object) TAG, "=========Player start");
            setKeepScreenOn(true);
            audioFocusManager.requestFocus();
            mediaPlayer.start();
            playbackState = STATE_PLAYING;
            if (playStateChangeListener != null) {
                playStateChangeListener.onStartEvent();
            }
            if (videoController != null) {
                videoController.onSeekComplete(0);
            }
            for (OnPlayEventListener listener : playEventListeners) {
                listener.onMediaStart();
            }
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void stopPlayback() {
        release();
    }

    private void bindPlayerToSurface(IRender.RenderSurface displaySurface) {
        // Only a null surface is skipped; mediaPlayer itself may be null and is passed as is.
        if (displaySurface != null) {
            displaySurface.bindPlayer(mediaPlayer);
        }
    }


    /**
     * Open a new media file to play.
     */
    private void openVideo() {
        // Locks on the view. A null URI returns before release, so the old player keeps running;
        // otherwise the old player is freed before the new one is made. The player gets the
        // state-change listener set at this moment, so a later setOnPlayStateChangeListener
        // reaches start and pause here but not the player until the next open.
        synchronized (this) {
            if (videoUri == null) {
                // not ready for playback
                return;
            }

            release();

            try {
                cachedDuration = -1;

                // create a new media player and set listeners
                CoursewarePlayer player = new CoursewarePlayer(context);
                // The external cache may be unavailable, in which case no attach path is set.
                if (context.getExternalCacheDir() != null) {
                    player.setAttachPath(context.getExternalCacheDir().getAbsolutePath());
                }
                mediaPlayer = player;

                mediaPlayer.setOnPreparedListener(internalPreparedListener);
                mediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
                mediaPlayer.setOnCompletionListener(internalCompletionListener);
                mediaPlayer.setOnErrorListener(internalErrorListener);
                mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
                mediaPlayer.setOnPlayStateChangeListener(playStateChangeListener);
                mediaPlayer.setOnSeekCompleteListener(internalSeekListener);

                // Without a surface now, the player is bound later through the render callback or
                // the prepared callback.
                if (null != this.getSurface()) {
                    mediaPlayer.setSurface(this.getSurface());
                }

                if (playRate > 0) {
                    mediaPlayer.setRate(playRate);
                }

                onOpenVideo();

                Logger.info(TAG, " setDataSource : " + this.videoUri);
                mediaPlayer.setDataSource(context, this.videoUri);

                playbackState = STATE_PREPARED;

                mediaPlayer.prepare();
            } catch (IOException ex) {
                // All three caught exception types are handled alike: both states become ERROR and
                // the internal error listener runs with codes 1 and 0 and the new player. Other
                // unchecked exceptions leave openVideo.
                Logger.error("", "Unable to open content: " + videoUri, ex);
                playbackState = STATE_ERROR;
                targetState = STATE_ERROR;
                internalErrorListener.onError(mediaPlayer, 1, 0);
            } catch (IllegalArgumentException ex) {
                Logger.error("", "Unable to open content: " + videoUri, ex);
                playbackState = STATE_ERROR;
                targetState = STATE_ERROR;
                internalErrorListener.onError(mediaPlayer, 1, 0);
            } catch (IllegalStateException ex) {
                Logger.error("", "Unable to open content: " + videoUri, ex);
                playbackState = STATE_ERROR;
                targetState = STATE_ERROR;
                internalErrorListener.onError(mediaPlayer, 1, 0);
            }
        }
    }


    private void showTip(String msg) {
        RouteNavigator.openCastPlayControl(getContext(), msg);
    }

    /**
     * Resizes the view to the largest box with the video's shape that fits the screen in its
     * current orientation. The ratio comes from videoWidth and videoHeight, not from the passed
     * value, which is only stored, and mode does not change the math. Layout params must already
     * exist, as they do once the view sits in a parent.
     */
    public void applyAspectRatio(int mode, float videoAspectRatio) {
        lastVideoHeight = videoHeight;
        lastVideoWidth = videoWidth;

        this.scaleMode = mode;
        this.videoAspectRatio = videoAspectRatio;

        int width = DisplayUtils.getScreenWidth(this
                                                    .getContext());
        int height = DisplayUtils.getScreenHeight(this.getContext());
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Swaps when the reported size disagrees with the orientation; for example, 1920 by 1080
        // reported while in portrait becomes 1080 wide by 1920 high.
        if ((width > height && portrait) || (width < height && !portrait)) {
            int temp = width;
            width = height;
            height = temp;
        }
        // 按视频宽高比缩放到屏幕内
        float videoRatio = (float) videoWidth / videoHeight;
        float rw;
        float rh;

        rw = width;
        rh = height;

        // Example in a 1080 by 1920 box with a 1280 by 720 video: 1080/1920 is 0.5625, below 1.78,
        // so width stays 1080 and height becomes 1080/1.78, about 607. In a 1920 by 1080 box with
        // a 4:3 video, 1.78 is not below 1.33, so height stays 1080 and width becomes 1440.
        if (rw / rh < videoRatio) {
            height = (int) (rw / videoRatio);
        } else {
            width = (int) (rh * videoRatio);
        }

        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
        invalidate();
    }

    /**
     * Focus is taken so that onKeyDown receives key presses, and an Activity context gets its
     * volume keys pointed at the music stream. start and release use the focus manager created
     * here, and losing focus pauses playback.
     */
    private void init(Context context) {
        this.context = context;

        videoWidth = 0;
        videoHeight = 0;

        //设置渲染回调
        setRenderCallback(renderCallback);

        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        playbackState = STATE_IDLE;
        targetState = STATE_IDLE;

        if (context instanceof Activity)
            ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // 初始化系统音频管理，获取焦点改变
        audioFocusManager = new AudioFocusManager(context);
        audioFocusManager.setFocusListener(new AudioFocusManager.FocusLossListener() {
            @Override
            public void onFocusLost() {
                pause();
            }
        });

        setTakeOverSurfaceTexture(true);
    }

}
