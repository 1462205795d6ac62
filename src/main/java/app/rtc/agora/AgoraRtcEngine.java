/*
 * Drives one Agora RtcEngine for a live-broadcast session behind the RtcController interface, and
 * reports each state change as a MediaEvent metric. init must run first. Until it succeeds
 * rtcEngine stays null, the other controller methods skip their work, and joinChannel returns
 * ERR_NOT_INITIALIZED. videoEnabled, audioEnabled and clientRole together pick the client role.
 * The client becomes a broadcaster when local video or audio is turned on and drops back to
 * audience once both are off. destroy leaves the channel, tears down the engine and clears the
 * static instance.
 */
package app.rtc.agora;

import android.content.Context;

import app.media.MediaEvent;
import app.metrics.keys.MediaMetrics;
import app.push.Logger;
import app.live.rtc.media.model.event.ErrorEvent;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;

public class AgoraRtcEngine implements RtcController {
    public static final String TAG = "LC:AgoraSDK";

    /**
     * Set lazily by getInstance and cleared by destroy.
     */
    public static AgoraRtcEngine instance;
    public static final int BEAUTY_LEVEL = 1;
    public static final float BEAUTY_LIGHTENING = 0.7F;
    public static final float BEAUTY_SMOOTHNESS = 0.5F;
    public static final float BEAUTY_REDNESS = 0.1F;
    /**
     * Built once from the four constants above in level, lightening, smoothness, redness order.
     */
    public static final BeautyOptions BEAUTY_OPTIONS = new BeautyOptions(BEAUTY_LEVEL, BEAUTY_LIGHTENING, BEAUTY_SMOOTHNESS, BEAUTY_REDNESS);
    public RtcEngine rtcEngine;
    public AgoraEventHandler eventHandler;
    public boolean joined = false;
    public boolean videoEnabled = false;
    public boolean audioEnabled = false;
    /**
     * Last role sent to the SDK, reset to 0 by destroy; setClientRole compares against it to avoid
     * repeated SDK calls.
     */
    public int clientRole = 0;

    public static AgoraRtcEngine getInstance() {
        if (instance == null) {
            instance = new AgoraRtcEngine();
        }
        return instance;
    }

    @Override
    public void init(Context context, String basePath, String appId, int uid, EngineCallback callback, boolean beautyMode) {
        // A second init while an engine exists does nothing, so the callback and appId from the
        // first call stay in effect.
        if (rtcEngine == null) {
            try {
                eventHandler = new AgoraEventHandler(callback);
                rtcEngine = RtcEngine.create(context, appId, eventHandler);
            } catch (Exception e) {
                // On failure ErrorEvent code 7 is posted and the method returns with rtcEngine
                // still null, leaving the object uninitialized.
                Logger.error(TAG, "init agorasdk error :" + e.getMessage());
                de.greenrobot.event.EventBus.getDefault().post(new ErrorEvent(7, "初始化Agora出错"));
                return;
            }

            // The log directory is basePath plus /agora, created with any missing parents before
            // setLogFile points the SDK at it.
            File dir = new File(basePath + "/agora");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // 首先配置基本参数: 视频流编码配置、日志文件、通道设置等
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            // 640x480 at 24 fps with adaptive orientation.
            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
            rtcEngine.enableVideo();
            // 存放日志文件
            rtcEngine.setLogFile(dir.getAbsolutePath() + "/agora-rtc.log");
            // 双流模式
            rtcEngine.enableDualStreamMode(true);
            // Local audio starts disabled and the role starts as audience, matching audioEnabled
            // and videoEnabled both false, so nothing is published until startLocalVideo or
            // muteLocalAudio(false).
            rtcEngine.enableLocalAudio(false);
            rtcEngine.enableWebSdkInteroperability(true);
            setClientRole(Constants.CLIENT_ROLE_AUDIENCE);

            MediaEvent.create().addBoolParam(MediaMetrics.Session.initialized.key(), true).postStopEvent();
        }
    }

    @Override
    public void setupLocalVideo(VideoRenderer render, long uid) {
        if (rtcEngine != null) {
            // The long uid is narrowed to int, keeping only its low 32 bits; the same cast appears
            // in the other uid-taking methods.
            VideoCanvas canvas = new VideoCanvas(render.getSurfaceView(), VideoCanvas.RENDER_MODE_FIT, (int) uid);
            rtcEngine.setupLocalVideo(canvas);
        }
    }

    @Override
    public void setupRemoteVideo(VideoRenderer render, long uid) {
        if (rtcEngine != null) {
            VideoCanvas canvas = new VideoCanvas(render.getSurfaceView(), VideoCanvas.RENDER_MODE_FIT, (int) uid);
            rtcEngine.setupRemoteVideo(canvas);
        }
    }

    @Override
    public void muteLocalAudio(boolean muted) {
        if (rtcEngine != null) {
            if (!muted && !videoEnabled) {
                // 仅打开音频时切换为主播角色,并关闭视频流
                setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                rtcEngine.muteLocalVideoStream(true);
            } else if (muted && !videoEnabled) {
                // 主播角色两者都关闭的时候,设置为观众角色
                setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            }

            // audioEnabled is updated only after the role decision above, which reads
            // videoEnabled, and capture and sending are both switched so they stay in step.
            audioEnabled = !muted;
            rtcEngine.enableLocalAudio(!muted);
            rtcEngine.muteLocalAudioStream(muted);

            MediaEvent.create().addBoolParam(MediaMetrics.Session.audioEnabled.key(), !muted).postStopEvent();
        }

    }

    @Override
    public void stopLocalVideo() {
        if (rtcEngine != null) {
            videoEnabled = false;
            // Stays broadcaster while audio is still on; only when both are off does it become
            // audience.
            if (!audioEnabled) {
                setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            }
            rtcEngine.muteLocalVideoStream(true);

            MediaEvent.create().addBoolParam(MediaMetrics.Session.videoEnabled.key(), false).postStopEvent();
        }
    }

    @Override
    public void startLocalVideo() {
        if (rtcEngine != null) {

            videoEnabled = true;
            // Always asks for broadcaster; setClientRole makes this free when the role already
            // matches.
            setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            rtcEngine.muteLocalVideoStream(false);

            MediaEvent.create().addBoolParam(MediaMetrics.Session.videoEnabled.key(), true).postStopEvent();
        }
    }


    @Override
    public void muteRemoteVideo(long uid, boolean muted) {
        if (rtcEngine != null) {
            rtcEngine.muteRemoteVideoStream((int) uid, muted);
        }
    }

    @Override
    public void muteRemoteAudio(long uid, boolean muted) {
        if (rtcEngine != null) {
            rtcEngine.muteRemoteAudioStream((int) uid, muted);
        }
    }

    /**
     * This method and the two below have no effect for this engine.
     */
    @Override
    public void setRemoteVideoEnabled(long uid, boolean enabled) {
    }

    @Override
    public void setRemoteUid(long uid) {
    }

    @Override
    public void setPreviewEnabled(boolean enabled){}

    @Override
    public int joinChannel(String token, String channelName, long uid) {
        Logger.info(TAG, "uid:" + uid + "channelName:" + channelName);
        if (rtcEngine == null) {
            return Constants.ERR_NOT_INITIALIZED;
        }

        // The uid is narrowed to int; on a nonzero code ErrorEvent code 1 is posted, joined is
        // left as it was, and the SDK code is returned to the caller.
        int code = rtcEngine.joinChannel(token, channelName, "ExampleStream", (int) uid);
        if (code == 0) {
            joined = true;
        } else {
            de.greenrobot.event.EventBus.getDefault().post(new ErrorEvent(1, 0));
        }
        MediaEvent.create().addBoolParam(MediaMetrics.Session.joined.key(), joined).postStopEvent();
        return code;
    }

    @Override
    public void leaveChannel() {
        if (rtcEngine != null) {

            // A broadcaster first stops local video, which also drops to audience if audio is off,
            // before leaving.
            if (clientRole == Constants.CLIENT_ROLE_BROADCASTER) {
                stopLocalVideo();
            }
            joined = false;
            rtcEngine.leaveChannel();
        }
    }

    @Override
    public void renewToken(String token) {
        if (rtcEngine != null) {
            Logger.info(TAG, "updateToken");
            rtcEngine.renewToken(token);
        }
    }

    @Override
    public void switchCamera(boolean flag) {
        if (rtcEngine != null) {
            rtcEngine.switchCamera();

            // flag does not affect which camera the SDK picks; the reported camera value is simply
            // !flag.
            MediaEvent.create().addBoolParam(MediaMetrics.Session.camera.key(), !flag).postStopEvent();
        }
    }

    @Override
    public void destroy() {
        if (rtcEngine == null) {
            return;
        }

        // Order matters: leave while the engine still exists, destroy it, then release the handler
        // so late queued messages meet a null callback.
        leaveChannel();

        RtcEngine.destroy();

        eventHandler.release();

        clientRole = 0;

        joined = false;
        videoEnabled = false;
        audioEnabled = false;
        eventHandler = null;

        rtcEngine = null;
        // Clearing the static instance makes the next getInstance build a fresh object.
        instance = null;
    }

    private void setClientRole(int role) {
        if (rtcEngine != null) {
            // Skips the SDK call when the role is unchanged, so callers may request the same role
            // repeatedly.
            if (clientRole != role) {
                clientRole = role;
                rtcEngine.setClientRole(role);
            }
        }
    }

}
