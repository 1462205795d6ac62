/*
 * Stand-in for the Agora RTC SDK 3.x engine (io.agora.rtc.RtcEngine); only Agora 4.x (io.agora.rtc2) is served.
 * A plain engine: it accepts the calls, joining a channel reports success to the handler, and renderer views are
 * plain SurfaceViews. The network quality it reports is what the class server says (onServerNetworkQuality).
 */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {

    private final IRtcEngineEventHandler handler;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        handler.onJoinChannelSuccess(channelName, uid, 0);
        return 0;
    }

    /** The quality of the own link, which the stand-in takes from the class server's events (LiveManager). */
    public void onServerNetworkQuality(int txQuality, int rxQuality) {
        handler.onNetworkQuality(0, txQuality, rxQuality);
    }

    public int leaveChannel() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }
}
