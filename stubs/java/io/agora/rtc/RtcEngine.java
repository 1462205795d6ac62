// Stand-in for the Agora RTC SDK (io.agora.rtc), which no registry serves. There is no media: calls succeed (return
// 0) and are logged, renderers are plain SurfaceViews, and joining or leaving a channel reports success to the event
// handler on the main thread.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {

    private static final String TAG = "RtcEngine";

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String channel;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return log("setChannelProfile " + profile);
    }

    public int setClientRole(int role) {
        return log("setClientRole " + role);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return log("setVideoEncoderConfiguration");
    }

    public int enableVideo() {
        return log("enableVideo");
    }

    public int setLogFile(String path) {
        return log("setLogFile " + path);
    }

    public int enableDualStreamMode(boolean enabled) {
        return log("enableDualStreamMode " + enabled);
    }

    public int enableLocalAudio(boolean enabled) {
        return log("enableLocalAudio " + enabled);
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return log("enableWebSdkInteroperability " + enabled);
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return log("setupLocalVideo " + (canvas == null ? null : canvas.uid));
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return log("setupRemoteVideo " + (canvas == null ? null : canvas.uid));
    }

    public int muteLocalVideoStream(boolean muted) {
        return log("muteLocalVideoStream " + muted);
    }

    public int muteLocalAudioStream(boolean muted) {
        return log("muteLocalAudioStream " + muted);
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return log("muteRemoteVideoStream " + uid + " " + muted);
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return log("muteRemoteAudioStream " + uid + " " + muted);
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int uid) {
        channel = channelName;
        joinedAt = System.currentTimeMillis();
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onJoinChannelSuccess(channelName, uid, 0);
                }
            }
        });
        return log("joinChannel " + channelName + " " + uid);
    }

    public int leaveChannel() {
        if (channel == null) {
            return log("leaveChannel (not joined)");
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        channel = null;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onLeaveChannel(stats);
                }
            }
        });
        return log("leaveChannel");
    }

    public int renewToken(String token) {
        return log("renewToken");
    }

    public int switchCamera() {
        return log("switchCamera");
    }

    private int log(String call) {
        Log.i(TAG, call);
        return 0;
    }
}
