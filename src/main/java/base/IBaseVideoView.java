package base;

import android.net.Uri;

/**
 * A view that plays one video through an IVideoPlayer and passes the player's callbacks on.
 * Positions and durations are in milliseconds.
 */
public interface IBaseVideoView {

    /**
     * Told each time playback is paused or started through the view.
     */
    interface OnPlayEventListener {
        void onMediaPause();

        void onMediaStart();
    }

    void setVideoPath(String videoPath);

    void setVideoURI(Uri uri);

    void start();

    void pause();

    void resume();

    void seekTo(long position);

    /**
     * Stores the position the next prepared video starts from.
     */
    void setPosition(long position);

    void stopPlayback();

    void release();

    boolean isPlaying();

    boolean isInPlaybackState();

    long getCurrentPosition();

    long getDuration();

    float getCurrentPlayRate();

    void setRate(float playRate);

    void setVolume(float leftVolume, float rightVolume);

    IVideoPlayer getMediaPlayer();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void addOnPlayEventListener(OnPlayEventListener listener);

    void removeOnPlayEventListener(OnPlayEventListener listener);

    void setOnBufferingUpdateListener(IVideoPlayer.OnBufferingUpdateListener listener);

    void setOnCompletionListener(IVideoPlayer.OnCompletionListener listener);

    void setOnErrorListener(IVideoPlayer.OnErrorListener listener);

    void setOnPlayStateChangeListener(IVideoPlayer.OnPlayStateChangeListener listener);

    void setOnPreparedListener(IVideoPlayer.OnPreparedListener listener);

    void setOnSeekCompleteListener(IVideoPlayer.OnSeekCompleteListener listener);
}
