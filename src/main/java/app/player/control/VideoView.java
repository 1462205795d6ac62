/*
 * Every command is routed through the int state field, and each change to it passes through
 * updateState, which broadcasts the new state before the command's own event goes out. A caller
 * sets the data source, then play or startAt reaches open, which creates or resets the
 * MediaPlayer, binds whatever surface exists, and prepares asynchronously. The prepared callback
 * then seeks to the start position, starts playback if startWhenPrepared is still set, and begins
 * a one-second progress tick on a main-thread Handler. The render view is rebuilt on a render-type
 * change, and its surface callbacks rebind the player whenever a surface appears.
 */
package app.player.control;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lorlanex.android.apps.video.player.ILPlayListItem;

import app.player.event.BundleFactory;
import app.player.event.PlayerEventHandler;
import app.player.event.PlayerInfoListener;
import app.player.gesture.GestureListener;
import app.player.receiver.BaseCover;
import app.player.receiver.PlayerInfo;
import app.player.receiver.ReceiverGroup;
import app.player.receiver.RenderListener;
import app.player.render.AspectRatio;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one ILPlayListItem through android.media.MediaPlayer on a TextureView (or a SurfaceView),
 * with the covers of a ReceiverGroup layered above the picture and touch gestures passed to them.
 * Player events (-99xxx) go to the state listeners and the covers' onInfoEvent, errors (-88011)
 * to the event listeners and onStateEvent, cover events to the view listener and info listeners.
 * State codes: -2 released, -1 error, 0 idle, 1 data source set, 2 prepared, 3 started,
 * 4 paused, 5 stopped, 6 complete.
 */
public class VideoView extends FrameLayout implements PlayerControl, PlayerInfo {

    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_COMPLETE = 6;

    public static final int RENDER_TYPE_TEXTURE_VIEW = 0;
    public static final int RENDER_TYPE_SURFACE_VIEW = 1;

    /**
     * setOption category: keep the screen on while this view is shown.
     */
    public static final int OPTION_KEEP_SCREEN_ON = 1;

    /**
     * Delay in ms between progress ticks.
     */
    private static final int TIMER_INTERVAL = 1000;

    /**
     * Added before coverContainer, so the video is drawn beneath the covers.
     */
    private final FrameLayout renderContainer;
    private final FrameLayout coverContainer;
    private View renderView;
    /**
     * Surface wrapping the TextureView's texture; null until the texture is available and again
     * after it is destroyed.
     */
    private Surface surface;
    /**
     * Holder of the SurfaceView; null outside surfaceCreated and surfaceDestroyed.
     */
    private SurfaceHolder surfaceHolder;

    private MediaPlayer mediaPlayer;
    private ILPlayListItem dataSource;
    private int state = STATE_IDLE;
    /**
     * Copied from autoPlay by open; pause and resume flip it while the item is still preparing.
     */
    private boolean startWhenPrepared;
    /**
     * Position in ms applied once prepared; 0 means no seek.
     */
    private int startPosition;
    private boolean buffering;
    /**
     * Last value from the buffering callback, 0..100, reset to 0 by open.
     */
    private int bufferPercent;
    private int videoWidth;
    private int videoHeight;

    /**
     * Default for startWhenPrepared on each open.
     */
    private boolean autoPlay = true;
    /**
     * While set, the player gets zero gain, but leftVolume and rightVolume are kept for unmuting.
     */
    private boolean muted;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private float speed = 1f;
    private int audioStreamType = AudioManager.STREAM_MUSIC;
    private int renderType = RENDER_TYPE_TEXTURE_VIEW;
    private AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    /**
     * MediaPlayer sizes its own buffer, so this value is only kept.
     */
    private int bufferSize;

    /**
     * Covers shown above the video; they receive player and error events after the listeners.
     */
    private ReceiverGroup layer;
    /**
     * Extra receiver of the video size event when it is not the layer itself.
     */
    private ReceiverGroup videoSizeListener;
    private PlayerViewListener viewListener;
    /**
     * Listeners receiving player events, the -99031 state change included.
     */
    private final List<PlayerEventHandler> stateListeners = new ArrayList<>();
    /**
     * Listeners receiving error events.
     */
    private final List<PlayerInfoListener> eventListeners = new ArrayList<>();
    /**
     * Listeners receiving events raised by the covers.
     */
    private final List<RenderListener> infoListeners = new ArrayList<>();

    /**
     * Main-looper handler that runs the progress tick.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;

    /**
     * -1 means no traffic sample yet, so the next tick only records a baseline.
     */
    private long lastRxBytes = -1;
    private long lastRxTime;
    private long netSpeed;

    public VideoView(Context context) {
        this(context, null);
    }

    /**
     * Used when the view is inflated from a layout (article_layout_video).
     */
    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both containers must exist before createRenderView, which adds the render view to
        // renderContainer.
        renderContainer = new FrameLayout(context);
        coverContainer = new FrameLayout(context);
        addView(renderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(coverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // gestureHandler is a field initializer, so it is already set when this constructor body
        // runs.
        gestureDetector = new GestureDetector(context, gestureHandler);
        createRenderView();
    }

    //************************************//
    //* Listeners and layer                *//
    //************************************//

    public void setViewListener(PlayerViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void addStateListener(PlayerEventHandler listener) {
        // A listener already present is not added twice, so it never receives an event twice.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void addEventListener(PlayerInfoListener listener) {
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void addInfoListener(RenderListener listener) {
        if (!infoListeners.contains(listener)) {
            infoListeners.add(listener);
        }
    }

    /**
     * The set* forms replace every listener of that kind by this one.
     */
    @Override
    public void setEventHandler(PlayerEventHandler handler) {
        stateListeners.clear();
        addStateListener(handler);
    }

    @Override
    public void setInfoListener(PlayerInfoListener listener) {
        eventListeners.clear();
        addEventListener(listener);
    }

    @Override
    public void setRenderListener(RenderListener listener) {
        infoListeners.clear();
        addInfoListener(listener);
    }

    /**
     * This group also gets the video size event (-99017, int_arg1 width, int_arg2 height).
     */
    @Override
    public void setVideoSizeListener(ReceiverGroup listener) {
        this.videoSizeListener = listener;
    }

    public ReceiverGroup getLayer() {
        return layer;
    }

    /**
     * The previous layer's covers are taken off this view (not released).
     */
    public void setLayer(ReceiverGroup layer) {
        if (this.layer != null) {
            // Unhooks the old group so it stops drawing here and stops reading this view's player
            // info or sending it events.
            this.layer.detachViews();
            this.layer.setPlayerInfo(null);
            this.layer.setHostListener(null);
        }
        this.layer = layer;
        if (layer != null) {
            layer.setPlayerInfo(this);
            layer.setHostListener(coverEventListener);
            // The layer gets this view as player info and the cover listener before its views are
            // attached.
            layer.attachTo(coverContainer);
        }
    }

    /**
     * Moves this view into root. With bindLayoutParams it fills root.
     */
    public void attachTo(ViewGroup root, boolean bindLayoutParams) {
        ViewParent parent = getParent();
        // Already in root: returning keeps the current layout params and avoids a remove-and-add
        // cycle.
        if (parent == root) {
            return;
        }
        // A view can have only one parent; addView would throw IllegalStateException without this
        // removal.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (bindLayoutParams) {
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            root.addView(this);
        }
    }

    @Override
    public void attachView(ViewGroup viewGroup) {
        attachTo(viewGroup, true);
    }

    private final RenderListener coverEventListener = new RenderListener() {
        @Override
        public void handleInfo(int eventCode, Bundle bundle) {
            if (viewListener != null) {
                // The event code is written into the caller's bundle when there is one, so info
                // listeners also see KEY_EVENT_CODE in it. When the bundle is null, they still get
                // null.
                Bundle extra = bundle != null ? bundle : BundleFactory.obtain();
                extra.putInt(PlayerViewListener.KEY_EVENT_CODE, eventCode);
                viewListener.onReceiverEvent(VideoView.this, extra);
            }
            // Iterating over a copy lets a listener add or remove listeners during dispatch
            // without a ConcurrentModificationException.
            for (RenderListener listener : new ArrayList<>(infoListeners)) {
                listener.handleInfo(eventCode, bundle);
            }
        }
    };

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        // State listeners are served first, then the covers of the layer.
        for (PlayerEventHandler listener : new ArrayList<>(stateListeners)) {
            listener.onPlayerEvent(eventCode, bundle);
        }
        if (layer != null) {
            layer.dispatchPlayerEvent(eventCode, bundle);
        }
    }

    private void dispatchErrorEvent(int eventCode, Bundle bundle) {
        for (PlayerInfoListener listener : new ArrayList<>(eventListeners)) {
            listener.onPlayerInfo(eventCode, bundle);
        }
        if (layer != null) {
            layer.dispatchErrorEvent(eventCode, bundle);
        }
    }

    private void updateState(int state) {
        // The field is set before dispatch, so listeners calling getState see the new value; the
        // event carries it under int_data.
        this.state = state;
        Bundle bundle = BundleFactory.obtain();
        bundle.putInt("int_data", state);
        dispatchPlayerEvent(-99031, bundle);
    }

    //************************************//
    //* Playback                           *//
    //************************************//

    @Override
    public void setDataSource(ILPlayListItem item) {
        // Only stores the item; nothing is loaded until play or startAt.
        this.dataSource = item;
    }

    /**
     * Opens the item from the start; with recreateRender a new render view is made first.
     */
    public void play(boolean recreateRender) {
        if (recreateRender) {
            // The old render view is removed and a fresh one waits for its own surface before the
            // player can draw.
            createRenderView();
        }
        open(0);
    }

    public void startAt(int position) {
        open(position);
    }

    /**
     * Resumes a paused player, restarts a completed one, otherwise opens the item again.
     */
    @Override
    public void play() {
        // Traced by state: prepared, paused or complete start at once; initialized only marks a
        // start for when prepared; started does nothing; idle, stopped, error and end reopen from
        // 0. For example, after stop the state is 5, so play reopens the item.
        if (mediaPlayer != null && (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETE)) {
            start();
        } else if (state == STATE_INITIALIZED) {
            startWhenPrepared = true;
        } else if (state != STATE_STARTED) {
            open(0);
        }
    }

    private void open(int position) {
        // Without an item the call does nothing and the state stays as it was.
        if (dataSource == null) {
            return;
        }
        // Stops ticks from the previous item while the new one prepares.
        stopTimer();
        String url = dataSource.getPlayVideoUrl();
        if (mediaPlayer == null) {
            mediaPlayer = createMediaPlayer();
        } else {
            // reset returns the existing player to idle, the only state in which setDataSource is
            // allowed.
            mediaPlayer.reset();
        }
        startPosition = position;
        startWhenPrepared = autoPlay;
        buffering = false;
        bufferPercent = 0;
        // Forces the next speed sample to be a baseline, since traffic before this open belongs to
        // the old item.
        lastRxBytes = -1;
        netSpeed = 0;
        try {
            // A missing URL takes the same path as any other setup failure in the catch below.
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("no play url");
            }
            mediaPlayer.setAudioStreamType(audioStreamType);
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            mediaPlayer.setLooping(looping);
            // Binds the surface if it already exists; otherwise the render view's surface callback
            // binds it later, even during playback.
            bindSurface();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure leaves the player in error state and skips the initialized state and the
            // -99001 event.
            onPlayerError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        updateState(STATE_INITIALIZED);
        Bundle bundle = BundleFactory.obtain();
        // Listeners get the opened item under parcelable_data.
        bundle.putParcelable("parcelable_data", dataSource);
        dispatchPlayerEvent(-99001, bundle);
    }

    private MediaPlayer createMediaPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            // State becomes prepared before start runs, so start's own state change follows it in
            // order.
            updateState(STATE_PREPARED);
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            // The stored mute and gains are applied to the freshly prepared player.
            applyVolume();
            dispatchPlayerEvent(-99018, null);
            // Only a positive start position causes a seek; startAt(0) and play start from the
            // beginning.
            if (startPosition > 0) {
                mp.seekTo(startPosition);
            }
            // When autoPlay is off or pause came during preparation, the player stays prepared
            // until resume or play.
            if (startWhenPrepared) {
                start();
            }
            // The tick also runs while prepared or paused; start already posted it, and startTimer
            // removes that first, so only one chain remains.
            startTimer();
        });
        player.setOnCompletionListener(mp -> {
            // With looping enabled, MediaPlayer restarts by itself and does not call this
            // listener.
            updateState(STATE_COMPLETE);
            stopTimer();
            dispatchPlayerEvent(-99016, null);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            onPlayerError(what, extra);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                buffering = true;
                dispatchPlayerEvent(-99010, null);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                buffering = false;
                dispatchPlayerEvent(-99011, null);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                dispatchPlayerEvent(-99015, null);
            }
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            // percent is 0..100 and is also carried on each progress tick.
            bufferPercent = percent;
            Bundle bundle = BundleFactory.obtain();
            bundle.putInt("int_arg1", percent);
            dispatchPlayerEvent(-99012, bundle);
        });
        player.setOnSeekCompleteListener(mp -> dispatchPlayerEvent(-99014, null));
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            // The render view is resized before listeners learn the new size.
            applyAspectRatio();
            Bundle bundle = BundleFactory.obtain();
            bundle.putInt("int_arg1", width);
            bundle.putInt("int_arg2", height);
            dispatchPlayerEvent(-99017, bundle);
            // The layer already got the event from dispatchPlayerEvent, so the same group is not
            // served twice.
            if (videoSizeListener != null && videoSizeListener != layer) {
                videoSizeListener.dispatchPlayerEvent(-99017, bundle);
            }
        });
        return player;
    }

    /**
     * what and extra are MediaPlayer's error codes, passed on under int_arg1 and int_arg2.
     */
    private void onPlayerError(int what, int extra) {
        stopTimer();
        buffering = false;
        updateState(STATE_ERROR);
        Bundle bundle = BundleFactory.obtain();
        bundle.putInt("int_arg1", what);
        bundle.putInt("int_arg2", extra);
        dispatchErrorEvent(-88011, bundle);
    }

    private void start() {
        mediaPlayer.start();
        // Speed is applied after starting, so a setSpeed made while not playing takes effect here.
        applySpeed();
        updateState(STATE_STARTED);
        dispatchPlayerEvent(-99004, null);
        startTimer();
    }

    /**
     * While the item is still preparing, it will stay paused once prepared.
     */
    @Override
    public void pause() {
        // Only a started player is paused; in prepared, complete or stopped the call is ignored.
        if (state == STATE_STARTED) {
            mediaPlayer.pause();
            updateState(STATE_PAUSED);
            dispatchPlayerEvent(-99005, null);
        } else if (state == STATE_INITIALIZED) {
            startWhenPrepared = false;
        }
    }

    @Override
    public void resume() {
        // Also starts a prepared player that did not auto-start; -99006 follows the -99004 sent by
        // start.
        if (state == STATE_PAUSED || state == STATE_PREPARED) {
            start();
            dispatchPlayerEvent(-99006, null);
        } else if (state == STATE_INITIALIZED) {
            startWhenPrepared = true;
        }
    }

    @Override
    public void stop() {
        stopTimer();
        // After release the player is null, so the state stays at end.
        if (mediaPlayer == null) {
            return;
        }
        // A player still preparing or in error is reset to idle instead, since MediaPlayer's stop
        // is not allowed from error.
        if (state == STATE_INITIALIZED || state == STATE_ERROR) {
            mediaPlayer.reset();
        } else if (isInPlaybackState() || state == STATE_COMPLETE) {
            mediaPlayer.stop();
        }
        buffering = false;
        updateState(STATE_STOPPED);
        dispatchPlayerEvent(-99007, null);
    }

    @Override
    public void reset() {
        stopTimer();
        // The player is kept for reuse; a later play reopens the item from idle.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        buffering = false;
        updateState(STATE_IDLE);
        dispatchPlayerEvent(-99008, null);
    }

    /**
     * Before the item is prepared, the position becomes its start position.
     */
    @Override
    public void seekTo(int msec) {
        // Seeking after completion is allowed; its end is reported separately by -99014.
        if (isInPlaybackState() || state == STATE_COMPLETE) {
            mediaPlayer.seekTo(msec);
            Bundle bundle = BundleFactory.obtain();
            bundle.putInt("int_data", msec);
            dispatchPlayerEvent(-99013, bundle);
        } else if (state == STATE_INITIALIZED) {
            // In idle, stopped, error or end the seek is dropped.
            startPosition = msec;
        }
    }

    @Override
    public void release() {
        stopTimer();
        // Also drops any other message posted on this handler.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so a later open creates a new MediaPlayer.
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        updateState(STATE_END);
        dispatchPlayerEvent(-99009, null);
        // The view leaves its parent, but the layer stays attached to it.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    //************************************//
    //* Getters                            *//
    //************************************//

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        // Checks both the tracked state and the player, which may differ around buffering and
        // completion.
        return state == STATE_STARTED && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public boolean isInPlaybackState() {
        return state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED;
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    @Override
    public int getCurrentPosition() {
        // Outside these states 0 is returned, so no MediaPlayer call is made in a state where it
        // is not allowed or while the player is null.
        return (isInPlaybackState() || state == STATE_COMPLETE) ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return (isInPlaybackState() || state == STATE_COMPLETE) ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercent;
    }

    /**
     * The speed is this app's received bytes per second, which is only known when the system
     * counts traffic per app.
     */
    @Override
    public boolean isNetSpeedAvailable() {
        // TrafficStats returns UNSUPPORTED (-1) when per-app counts are not kept.
        return TrafficStats.getUidRxBytes(Process.myUid()) != TrafficStats.UNSUPPORTED;
    }

    @Override
    public long getNetSpeed() {
        return netSpeed;
    }

    private void updateNetSpeed() {
        long rx = TrafficStats.getUidRxBytes(Process.myUid());
        long now = System.currentTimeMillis();
        // The sample counts all traffic of this app, not just this player. Example: 250000 bytes
        // more than 500 ms ago gives 250000 * 1000 / 500 = 500000 bytes per second. now >
        // lastRxTime guards the division.
        if (rx != TrafficStats.UNSUPPORTED && lastRxBytes >= 0 && now > lastRxTime) {
            netSpeed = (rx - lastRxBytes) * 1000 / (now - lastRxTime);
        }
        // The baseline moves on even when no speed was computed.
        lastRxBytes = rx;
        lastRxTime = now;
    }

    //************************************//
    //* Settings                           *//
    //************************************//

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        applyVolume();
    }

    /**
     * Values are MediaPlayer gains, clamped to 0..1. This also ends a mute.
     */
    @Override
    public void setVolume(float left, float right) {
        // Example: 1.5 becomes 1 and -0.2 becomes 0.
        leftVolume = Math.max(0f, Math.min(1f, left));
        rightVolume = Math.max(0f, Math.min(1f, right));
        muted = false;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(muted ? 0f : leftVolume, muted ? 0f : rightVolume);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        // Applied to the live player too; open applies it again for each new item.
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /**
     * Takes effect from the next opened item.
     */
    @Override
    public void setAudioStreamType(int streamType) {
        this.audioStreamType = streamType;
    }

    /**
     * Needs Android 6; applied while playing, else when playback starts.
     */
    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (state == STATE_STARTED) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // Below Android 6 or with a speed of 0 or less, the stored value has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mediaPlayer != null && speed > 0) {
            try {
                mediaPlayer.setPlaybackParams(new android.media.PlaybackParams().setSpeed(speed));
            } catch (IllegalStateException | IllegalArgumentException ignored) {
                // The decoder keeps its current speed.
            }
        }
    }

    @Override
    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    @Override
    public void setOption(int category, boolean enable) {
        // Other categories are ignored.
        if (category == OPTION_KEEP_SCREEN_ON) {
            setKeepScreenOn(enable);
        }
    }

    @Override
    public void setRenderType(int renderType) {
        // The view is rebuilt only on a real change, so the current surface is kept otherwise.
        if (this.renderType != renderType) {
            this.renderType = renderType;
            createRenderView();
        }
    }

    @Override
    public void setAspectRatio(AspectRatio ratio) {
        this.aspectRatio = ratio;
        applyAspectRatio();
    }

    //************************************//
    //* Render                             *//
    //************************************//

    private void createRenderView() {
        if (renderView != null) {
            // The old render view leaves the container; the player loses its picture until the new
            // surface is bound.
            renderContainer.removeView(renderView);
        }
        if (renderType == RENDER_TYPE_SURFACE_VIEW) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(surfaceCallback);
            renderView = surfaceView;
        } else {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(textureListener);
            renderView = textureView;
        }
        // Centred, so a fitted or filled picture is placed symmetrically.
        renderContainer.addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        applyAspectRatio();
    }

    private void bindSurface() {
        if (mediaPlayer == null) {
            return;
        }
        if (renderType == RENDER_TYPE_SURFACE_VIEW) {
            // The holder is null before surfaceCreated; that callback calls this method again.
            mediaPlayer.setDisplay(surfaceHolder);
        } else {
            mediaPlayer.setSurface(surface);
        }
    }

    private final TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            // Each new texture gets a new Surface, which is bound to the player at once.
            surface = new Surface(texture);
            bindSurface();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        /**
         * The player keeps playing without a picture until the view is shown again.
         */
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            if (mediaPlayer != null) {
                // The player is detached before the Surface is released, so it never draws into a
                // released surface.
                mediaPlayer.setSurface(null);
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            bindSurface();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
            // The player is detached from the holder that is going away.
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the render view's new layout params are set after the current layout pass
        // rather than inside it.
        post(this::applyAspectRatio);
    }

    /**
     * Sizes the render view from the video size, this view's size and the aspect ratio.
     */
    private void applyAspectRatio() {
        if (renderView == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // Until the view and video sizes are both known, or with MATCH_PARENT, the picture is
        // stretched to fill the view.
        if (width > 0 && height > 0 && videoWidth > 0 && videoHeight > 0
                && aspectRatio != AspectRatio.AspectRatio_MATCH_PARENT) {
            float scaleX = width / (float) videoWidth;
            float scaleY = height / (float) videoHeight;
            // FILL_PARENT takes the larger scale and crops; any other ratio takes the smaller and
            // letterboxes. Example: view 1080x1920, video 1920x1080 gives scales 0.5625 and about
            // 1.778, so fit is 1080x608 and fill is 3413x1920.
            float scale = aspectRatio == AspectRatio.AspectRatio_FILL_PARENT
                    ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            lp.width = Math.round(videoWidth * scale);
            lp.height = Math.round(videoHeight * scale);
        }
        renderView.setLayoutParams(lp);
    }

    //************************************//
    //* Progress timer                     *//
    //************************************//

    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Outside prepared, started or paused, the tick does not repost itself, so the chain
            // ends.
            if (!isInPlaybackState()) {
                return;
            }
            updateNetSpeed();
            Bundle bundle = BundleFactory.obtain();
            // int_arg1 position, int_arg2 duration (both ms), int_arg3 buffer percent.
            bundle.putInt("int_arg1", getCurrentPosition());
            bundle.putInt("int_arg2", getDuration());
            bundle.putInt("int_arg3", bufferPercent);
            dispatchPlayerEvent(-99019, bundle);
            handler.postDelayed(this, TIMER_INTERVAL);
        }
    };

    private void startTimer() {
        // Removing first ensures repeated starts never run two tick chains.
        handler.removeCallbacks(timerRunnable);
        handler.post(timerRunnable);
    }

    private void stopTimer() {
        handler.removeCallbacks(timerRunnable);
    }

    //************************************//
    //* Gestures                           *//
    //************************************//

    private List<GestureListener> gestureCovers() {
        // Rebuilt on each call, so covers added to or removed from the layer are seen at once.
        List<GestureListener> listeners = new ArrayList<>();
        if (layer != null) {
            for (BaseCover cover : layer.getCovers()) {
                if (cover instanceof GestureListener) {
                    listeners.add((GestureListener) cover);
                }
            }
        }
        return listeners;
    }

    /**
     * Touches no cover view consumed go to the covers that take gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<GestureListener> listeners = gestureCovers();
        // With no gesture cover, touches get the default FrameLayout handling.
        if (listeners.isEmpty()) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Each gesture cover is told the touch sequence ended, including when it was cancelled.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (GestureListener listener : listeners) {
                listener.onEndGesture();
            }
        }
        // Claiming the event keeps the rest of the touch sequence coming to this view.
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener gestureHandler = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            for (GestureListener listener : gestureCovers()) {
                listener.onDown(e);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (GestureListener listener : gestureCovers()) {
                listener.onSingleTapConfirmed(e);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            for (GestureListener listener : gestureCovers()) {
                listener.onDoubleTap(e);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            for (GestureListener listener : gestureCovers()) {
                listener.onLongPress(e);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The detector can report a scroll without its first event, and such a scroll is not
            // passed on.
            if (e1 == null) {
                return false;
            }
            for (GestureListener listener : gestureCovers()) {
                listener.onScroll(e1, e2, distanceX, distanceY);
            }
            return true;
        }
    };
}
