/*
 * Single-method callback reporting whether video playback is currently smooth.
 */
package app.video.callback;

public interface VideoSmoothnessListener {
    public void onVideoPlaySmoothStatusUpdate(boolean smooth);
}
