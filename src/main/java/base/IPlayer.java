package base;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The playback calls a decoder offers: data source, prepare, start/pause/seek, surface and
 * volume. Positions and durations are in milliseconds.
 */
public interface IPlayer {

    void setDataSource(String path) throws IOException, IllegalArgumentException, IllegalStateException;

    void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, IllegalStateException;

    void setDisplay(SurfaceHolder sh);

    void setSurface(Surface surface);

    void prepare() throws IOException, IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void seekTo(int msec) throws IllegalStateException;

    void reset();

    void release();

    /**
     * Resets and releases the decoder; calling it again does nothing.
     */
    void safeRelease();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    /**
     * Download speed in bytes per second, 0 when unknown.
     */
    long getNetSpeed();

    void setRate(float rate);

    void setVolume(float left, float right);
}
