/*
 * Stand-in for the live classroom SDK's media service (app.rtc.agora.MediaController); no registry serves the SDK.
 * The class server says which streams are in the class (the teacher's); MediaController keeps them, tells the
 * listeners, and binds a renderer's surface to a stream through the Agora engine. start/stop are the student's
 * microphone; the preview calls are the student's own camera.
 */
package app.rtc.agora;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class MediaController {

    private final List<EngineCallback> listeners = new CopyOnWriteArrayList<>();
    private final List<Long> streams = new ArrayList<>();
    private RtcEngine engine;
    private boolean cameraOpened;
    private boolean frontCamera = true;

    public void setEngine(RtcEngine engine) {
        this.engine = engine;
    }

    public void addListener(EngineCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(EngineCallback listener) {
        listeners.remove(listener);
    }

    public boolean isStreamAvailable(long uid) {
        return streams.contains(uid);
    }

    public boolean hasStreams() {
        return !streams.isEmpty();
    }

    public List<Long> getStreamUids() {
        return new ArrayList<>(streams);
    }

    public void bindStream(VideoRenderer renderer, long uid) {
        if (engine != null && renderer.getSurfaceView() != null) {
            engine.setupRemoteVideo(new VideoCanvas(renderer.getSurfaceView(), VideoCanvas.RENDER_MODE_FIT, (int) uid));
        }
        for (EngineCallback l : listeners) l.onFirstFrame(uid);
    }

    /** Asks for the high (true) or low stream of uid. */
    public void switchStream(long uid, boolean high) {
        if (engine != null) {
            engine.setRemoteVideoStreamType((int) uid, high ? 0 : 1);
        }
    }

    public void setVideoMuted(long uid, boolean muted) {
        if (engine != null) {
            engine.muteRemoteVideoStream((int) uid, muted);
        }
    }

    public void closeStream(long uid) {
        setVideoMuted(uid, true);
    }

    public boolean isPlaying() {
        return hasStreams();
    }

    public void startPreview(VideoRenderer renderer, long uid) {
        if (engine != null && renderer.getSurfaceView() != null) {
            engine.setupLocalVideo(new VideoCanvas(renderer.getSurfaceView(), VideoCanvas.RENDER_MODE_FIT, (int) uid));
            engine.muteLocalVideoStream(false);
            cameraOpened = true;
        }
    }

    public void setMuted(boolean muted) {
        if (engine != null) {
            engine.muteLocalVideoStream(muted);
        }
    }

    /** Whether the engine is there to open the camera. */
    public boolean isReady() {
        return engine != null;
    }

    public boolean isOpened() {
        return cameraOpened;
    }

    public void switchToFront() {
        if (!frontCamera && engine != null) {
            engine.switchCamera();
            frontCamera = true;
        }
    }

    public void switchToBack() {
        if (frontCamera && engine != null) {
            engine.switchCamera();
            frontCamera = false;
        }
    }

    public void start() {
        if (engine != null) {
            engine.enableLocalAudio(true);
        }
    }

    public void stop() {
        if (engine != null) {
            engine.enableLocalAudio(false);
        }
    }

    /** The engine's report of a link's quality (Agora's 0 unknown to 6 down) to the listeners. */
    public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
        for (EngineCallback l : listeners) l.onNetworkQuality(uid, txQuality, rxQuality);
    }

    /** Called by LiveManager when the class server says a stream began or ended. */
    public void onServerStream(long uid, boolean on) {
        if (on && !streams.contains(uid)) {
            streams.add(uid);
            for (EngineCallback l : listeners) l.onVideoStreamStart(uid);
        } else if (!on && streams.remove(uid)) {
            for (EngineCallback l : listeners) l.onUserOffline(uid, streams.isEmpty());
        }
    }
}
