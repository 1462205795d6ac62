// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry serves: hands playback on to
// android.media.MediaPlayer and relays its events to the ijk-style listeners. ijk options are only logged.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Hands each call to one android.media.MediaPlayer and wraps its callbacks so listeners get this
 * object, which differs from ijkplayer's native player in several places: setOption and
 * native_setLogLevel only log, so ijk options change nothing; onVideoSizeChanged always passes a
 * sample aspect ratio of 1/1 rather than the stream's; getTcpSpeed always returns 0; and setSpeed
 * logs and drops a speed MediaPlayer refuses instead of failing.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private static final String TAG = "IjkMediaPlayer";

    public static final int IJK_LOG_DEBUG = 3;

    private final MediaPlayer player = new MediaPlayer();
    private String dataSource;
    /** Between prepareAsync() and onPrepared; ijkplayer ignores start() then, where MediaPlayer reports error -38. */
    private boolean preparing;

    public IjkMediaPlayer(Context context) {
    }

    public static void native_setLogLevel(int level) {
        Log.i(TAG, "log level " + level);
    }

    public void setOption(int category, String name, String value) {
        Log.i(TAG, "option " + category + " " + name + "=" + value + " (not used by MediaPlayer)");
    }

    public void setOption(int category, String name, long value) {
        Log.i(TAG, "option " + category + " " + name + "=" + value + " (not used by MediaPlayer)");
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                preparing = false;
                if (listener != null) {
                    listener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        player.setOnVideoSizeChangedListener(listener == null ? null : new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                listener.onVideoSizeChanged(IjkMediaPlayer.this, width, height, 1, 1);
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IjkMediaPlayer.this);
            }
        });
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(IjkMediaPlayer.this, what, extra);
            }
        });
    }

    public void setOnInfoListener(final OnInfoListener listener) {
        player.setOnInfoListener(listener == null ? null : new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return listener.onInfo(IjkMediaPlayer.this, what, extra);
            }
        });
    }

    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener == null ? null : new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                listener.onBufferingUpdate(IjkMediaPlayer.this, percent);
            }
        });
    }

    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(listener == null ? null : new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                listener.onSeekComplete(IjkMediaPlayer.this);
            }
        });
    }

    public void setOnTimedTextListener(final OnTimedTextListener listener) {
        player.setOnTimedTextListener(listener == null ? null : new MediaPlayer.OnTimedTextListener() {
            @Override
            public void onTimedText(MediaPlayer mp, TimedText text) {
                listener.onTimedText(IjkMediaPlayer.this,
                        text == null ? null : new IjkTimedText(text.getBounds(), text.getText()));
            }
        });
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        player.setDataSource(context, uri);
        dataSource = uri == null ? null : uri.toString();
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    /** Playback speed; MediaPlayer may refuse it in a state where it cannot change. */
    public void setSpeed(float speed) {
        try {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot set speed " + speed + ": " + e);
        }
    }

    public void prepareAsync() {
        player.prepareAsync();
        preparing = true;
    }

    public void start() {
        if (preparing) {
            Log.i(TAG, "start() while preparing: ignored, as ijkplayer does");
            return;
        }
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(long msec) {
        player.seekTo((int) msec);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    /** MediaPlayer does not report download speed. */
    public long getTcpSpeed() {
        return 0;
    }

    public void reset() {
        player.reset();
        dataSource = null;
        preparing = false;
    }

    public void release() {
        player.release();
        dataSource = null;
    }
}
