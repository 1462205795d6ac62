/*
 * Abstract player base that keeps one slot per listener kind: buffering, completion, errors, info,
 * play-state changes, preparation, seek completion and video size. Callers register listeners
 * through the setters, and subclasses read the fields to deliver events. Each setter replaces the
 * earlier listener, and passing null empties the slot. The int constants name error and info
 * codes, and only the aspect ratio is left abstract here.
 */
package base;

public abstract class IVideoPlayer implements IPlayer {
    /**
     * Public so subclasses and same-package code can fire the callback directly; any of these
     * fields may be null when nothing has been registered.
     */
    public OnBufferingUpdateListener mOnBufferingUpdateListener;
    public OnCompletionListener mOnCompletionListener;
    public OnErrorListener mOnErrorListener;
    public OnInfoListener mOnInfoListener;
    public OnPlayStateChangeListener mOnPlayStateChangeListener;
    public OnPreparedListener mOnPreparedListener;
    public OnSeekCompleteListener mOnSeekCompleteListener;
    public OnVideoSizeChangedListener mOnVideoSizeChangedListener;

    /**
     * Named codes shared by callers and subclasses; comparing against these names rather than raw
     * numbers keeps both sides in step.
     */
    public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;
    public static final int MEDIA_INFO_NOT_SEEKABLE = 801;
    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;

    /**
     * Besides the update callback that carries an int, separate start and end hooks let a listener
     * react to buffering without inspecting codes.
     */
    public interface OnBufferingUpdateListener {
        void onBufferEnd();

        void onBufferStart();

        void onBufferingUpdate(IVideoPlayer iVideoPlayer, int i);
    }

    public interface OnCompletionListener {
        void onCompletion(IVideoPlayer iVideoPlayer);
    }

    public interface OnErrorListener {
        /**
         * The listener decides the boolean result; what is done with it depends on the subclass
         * that fires the event.
         */
        boolean onError(IVideoPlayer iVideoPlayer, int i, int i2);
    }

    public interface OnInfoListener {
        boolean onInfo(IVideoPlayer iVideoPlayer, int i, int i2);
    }

    /**
     * Groups the lifecycle callbacks in one listener, so a single registration receives open,
     * first play, play, pause, start and pause events, and stop.
     */
    public interface OnPlayStateChangeListener {
        void onFirstPlay();

        void onMediaPause();

        void onMediaPlay();

        void onOpenVideo();

        void onPauseEvent();

        void onStartEvent();

        void onStop();
    }

    public interface OnPreparedListener {
        void onPrepared(IVideoPlayer iVideoPlayer);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(IVideoPlayer iVideoPlayer);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IVideoPlayer iVideoPlayer, int i, int i2);
    }

    /**
     * The only abstract method here; each concrete player supplies its own ratio.
     */
    public abstract float getVideoAspectRatio();

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener onBufferingUpdateListener) {
        this.mOnBufferingUpdateListener = onBufferingUpdateListener;
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.mOnCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.mOnErrorListener = onErrorListener;
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.mOnInfoListener = onInfoListener;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener onPlayStateChangeListener) {
        this.mOnPlayStateChangeListener = onPlayStateChangeListener;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.mOnPreparedListener = onPreparedListener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener onSeekCompleteListener) {
        this.mOnSeekCompleteListener = onSeekCompleteListener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener onVideoSizeChangedListener) {
        this.mOnVideoSizeChangedListener = onVideoSizeChangedListener;
    }
}
