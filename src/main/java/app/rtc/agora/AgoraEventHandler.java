/*
 * Receives the Agora RTC engine's callbacks and turns them into log lines, MediaEvent metrics
 * keyed by MediaMetrics, and calls on an EngineCallback. Video start/stop, first-frame and
 * network-quality callbacks do not reach EngineCallback directly. They are packed into Message
 * objects and handed to messageHandler, so EngineCallback runs on the Looper thread that built
 * this object. Token and video-size callbacks call EngineCallback directly on whatever thread the
 * engine uses. The owner builds one instance with its callback, passes it to RtcEngine.create, and
 * calls release on teardown. After that, messages still queued find a null callback and are
 * dropped.
 */
package app.rtc.agora;

import android.os.Handler;
import android.os.Message;

import app.media.MediaEvent;
import app.metrics.keys.MediaMetrics;
import app.live.rtc.AudioController;
import app.push.Logger;
import app.live.rtc.media.model.event.ErrorEvent;

import io.agora.rtc.IRtcEngineEventHandler;

public class AgoraEventHandler extends IRtcEngineEventHandler {

    public static final String TAG = "LC:AgoraEventHandler";

    /**
     * Codes carried in Message.what and matched in handleMessage; arg1 holds a user id for every
     * code except MSG_FIRST_LOCAL_FRAME, where it holds the elapsed time.
     */
    public static final int MSG_REMOTE_VIDEO_STOPPED = 1;
    public static final int MSG_REMOTE_VIDEO_STARTED = 2;
    public static final int MSG_FIRST_REMOTE_FRAME = 3;
    public static final int MSG_FIRST_LOCAL_FRAME = 4;
    public static final int MSG_NETWORK_QUALITY = 5;

    /**
     * Built with the no-argument Handler constructor during field initialization, so it binds to
     * the Looper of the thread constructing this object; that thread must have a Looper or
     * construction throws.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each case reads callback at delivery time, not at send time, so a message still
            // queued when release clears callback is dropped; unknown what values match no case
            // and are ignored.
            switch (msg.what) {
                case MSG_REMOTE_VIDEO_STOPPED:
                    if (callback != null) {
                        callback.onRemoteVideoEnabled(msg.arg1, false);
                    }
                    break;
                case MSG_REMOTE_VIDEO_STARTED:
                    if (callback != null) {
                        callback.onRemoteVideoStarted(msg.arg1);
                    }
                    break;
                case MSG_FIRST_REMOTE_FRAME:
                    if (callback != null) {
                        callback.onFirstRemoteFrame(msg.arg1);
                    }
                    break;
                case MSG_FIRST_LOCAL_FRAME:
                    if (callback != null) {
                        callback.onFirstLocalFrame(msg.arg1);
                    }
                    break;
                case MSG_NETWORK_QUALITY:
                    if (callback != null) {
                        // arg1 is the user id, arg2 the uplink value and obj the boxed downlink
                        // value, since Message offers only two int slots; the cast unboxes it back
                        // to int.
                        callback.onNetworkQuality(msg.arg1, msg.arg2, (int) msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * Public and mutable; read on the handler thread for queued messages and on the engine's
     * calling thread for token and size callbacks, and set to null by release.
     */
    public EngineCallback callback;

    public AgoraEventHandler(EngineCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onApiCallExecuted(int err, String api, String result) {
        // Only positive codes are logged; zero and negative results produce nothing.
        if (err > 0) {
            Logger.info(TAG, "onApiCallExecuted: " + err + "," + api + "," + result);
        }
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        // Only the total volume is reported; the per-speaker array is not read.
        MediaEvent.create().addIntParam(MediaMetrics.Stats.audioVolume.key(), totalVolume).postStartEvent();
    }

    @Override
    public void onConnectionLost() {
        Logger.info(TAG, "onConnectionLost");
        // Besides the metric, an ErrorEvent with code 6 goes onto the default EventBus so its
        // subscribers can react to the lost connection.
        de.greenrobot.event.EventBus.getDefault().post(new ErrorEvent(6, "连接音视频SDK失败,请重新进入!"));
        MediaEvent.create().addIntParam(MediaMetrics.Lifecycle.connectionLost.key(), 0).postPauseEvent();
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        Logger.info(TAG, "onConnectionStateChanged: " + state);
        // Only state reaches the log and the metric; reason is not used.
        MediaEvent.create().addIntParam(MediaMetrics.Session.connection.key(), state).postStopEvent();
    }

    @Override
    public void onError(int err) {
        Logger.error(TAG, "onError: " + err);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        Logger.info(TAG, "onFirstLocalVideoFrame " + elapsed);
        Message msg = new Message();
        msg.what = MSG_FIRST_LOCAL_FRAME;
        // Unlike the other frame message, arg1 here is the elapsed time, not a user id, and width
        // and height are discarded.
        msg.arg1 = elapsed;
        messageHandler.sendMessage(msg);
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        // The key is built per remote user from the uid as a string, e.g. uid 42 gives key("42"),
        // so each user's first audio frame time is kept apart.
        MediaEvent.create().addIntParam(MediaMetrics.Session.RemoteAudio.firstFrame.key(uid + ""), elapsed).postStopEvent();
    }

    @Override
    public void onFirstRemoteVideoFrame(int userId, int width, int height, int elapsed) {
        Logger.info(TAG, "onFirstRemoteVideoFrame: " + userId + "," + width + "," + height + "," + elapsed);
        Message msg = new Message();
        msg.what = MSG_FIRST_REMOTE_FRAME;
        // Only the user id is queued for the callback; elapsed goes to the metric below instead.
        msg.arg1 = userId;
        messageHandler.sendMessage(msg);
        MediaEvent.create().addIntParam(MediaMetrics.Session.RemoteVideo.firstFrame.key(userId + ""), elapsed).postStopEvent();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int userId, int elapsed) {
        Logger.info(TAG, "onJoinChannelSuccess: " + channel + ":uid =" + userId + ":elapsed =" + elapsed);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        Logger.info(TAG, "onLeaveChannel: " + stats.totalDuration);
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        MediaEvent.create().addIntParam(MediaMetrics.Session.LocalAudio.state.key(), state)
                .addIntParam(MediaMetrics.Session.LocalAudio.error.key(), error).postStopEvent();
    }

    @Override
    public void onLocalAudioStats(LocalAudioStats stats) {
        MediaEvent.create().addIntParam(MediaMetrics.Stats.LocalAudio.sampleRate.key(), stats.sentSampleRate)
                .addIntParam(MediaMetrics.Stats.LocalAudio.Bitrate.sent.key(), stats.sentBitrate).postStartEvent();
    }

    @Override
    public void onLocalVideoStateChanged(int state, int error) {
        MediaEvent.create().addIntParam(MediaMetrics.Session.LocalVideo.state.key(), state)
                .addIntParam(MediaMetrics.Session.LocalVideo.error.key(), error).postStopEvent();
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        // an indication of 2 is reported as -1
        int adaptIndication = stats.qualityAdaptIndication == 2 ? -1 : stats.qualityAdaptIndication;

        // codec is sent as a boolean that is true only when codecType equals 2; all eight values
        // go out together as one start event.
        MediaEvent.create().addIntParam(MediaMetrics.Stats.LocalVideo.qualityAdapt.key(), adaptIndication)
                .addBoolParam(MediaMetrics.Stats.LocalVideo.codec.key(), stats.codecType == 2)
                .addIntParam(MediaMetrics.Stats.LocalVideo.Bitrate.sent.key(), stats.sentBitrate)
                .addIntParam(MediaMetrics.Stats.LocalVideo.Bitrate.target.key(), stats.targetBitrate)
                .addIntParam(MediaMetrics.Stats.LocalVideo.Bitrate.encoded.key(), stats.encodedBitrate)
                .addIntParam(MediaMetrics.Stats.LocalVideo.FrameRate.sent.key(), stats.sentFrameRate)
                .addIntParam(MediaMetrics.Stats.LocalVideo.FrameRate.target.key(), stats.targetFrameRate)
                .addIntParam(MediaMetrics.Stats.LocalVideo.FrameRate.current.key(), stats.encoderOutputFrameRate).postStartEvent();
    }

    @Override
    public void onNetworkQuality(int gaugeUid, int upLinkGauge, int downLinkGauge) {
        Message msg = new Message();
        msg.what = MSG_NETWORK_QUALITY;
        msg.arg1 = gaugeUid;
        msg.arg2 = upLinkGauge;
        // downLinkGauge is autoboxed into obj because arg1 and arg2 already hold the uid and
        // uplink value.
        msg.obj = downLinkGauge;
        messageHandler.sendMessage(msg);
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        // stopped because the remote user muted (5) or went offline (7);
        // started, or decoding again after the remote user unmuted (6)
        if (state == 0 && (reason == 5 || reason == 7)) {
            // Worked cases: state 0 with reason 5 or 7 marks the user muted here. State 1 with any
            // reason, or state 2 with reason 6, takes the else-if. State 0 or 2 with any other
            // reason matches neither branch, so only the Change metrics below are posted.
            MediaEvent.create().addBoolParam(MediaMetrics.Session.RemoteAudio.muted.key(uid + ""), true).postStopEvent();
        } else if (state == 1 || (state == 2 && reason == 6)) {
            MediaEvent.create().addBoolParam(MediaMetrics.Session.RemoteAudio.muted.key(uid + ""), false).postStopEvent();
            // The uid is recorded under its own per-user key only on the unmuted path.
            MediaEvent.create().addIntParam(MediaMetrics.Session.RemoteAudio.uid.key(uid + ""), uid).postStopEvent();
        }

        // Posted for every state change, whichever branch ran above.
        MediaEvent.create().addIntParam(MediaMetrics.Session.RemoteAudio.Change.state.key(uid + ""), state)
                .addIntParam(MediaMetrics.Session.RemoteAudio.Change.reason.key(uid + ""), reason)
                .addIntParam(MediaMetrics.Session.RemoteAudio.Change.elapsed.key(uid + ""), elapsed)
                .postStopEvent();
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        // Total delay is the sum of jitter-buffer and network-transport delay, e.g. 40 + 60 gives
        // 100; every other field is copied as reported.
        MediaEvent.create().addIntParam(MediaMetrics.Stats.RemoteAudio.receivedBitrate.key(), stats.receivedBitrate)
                .addIntParam(MediaMetrics.Stats.RemoteAudio.lossRate.key(), stats.audioLossRate)
                .addIntParam(MediaMetrics.Stats.RemoteAudio.quality.key(), stats.quality)
                .addIntParam(MediaMetrics.Stats.RemoteAudio.receivedSampleRate.key(), stats.receivedSampleRate)
                .addIntParam(MediaMetrics.Stats.RemoteAudio.Frozen.totalTime.key(), stats.totalFrozenTime)
                .addIntParam(MediaMetrics.Stats.RemoteAudio.Frozen.rate.key(), stats.frozenRate)
                .addIntParam(MediaMetrics.Stats.RemoteAudio.Delay.jitterBuffer.key(), stats.jitterBufferDelay)
                .addIntParam(MediaMetrics.Stats.RemoteAudio.Delay.networkTransport.key(), stats.networkTransportDelay)
                .addIntParam(MediaMetrics.Stats.RemoteAudio.Delay.total.key(), stats.jitterBufferDelay + stats.networkTransportDelay).postStartEvent();
    }

    @Override
    public void onRemoteVideoStateChanged(int userId, int state, int reason, int elapsed) {
        Logger.info(TAG, "onRemoteVideoStateChanged : " + userId + "," + state + "," + reason + "," + elapsed);

        // stopped because the remote user muted (5) or went offline (7);
        // started, or decoding again after the remote user unmuted (6)
        if (state == 0 && (reason == 5 || reason == 7)) {
            // Same state and reason rules as onRemoteAudioStateChanged, but here the stop path
            // also reaches EngineCallback: MSG_REMOTE_VIDEO_STOPPED is delivered as
            // onRemoteVideoEnabled(userId, false).
            Logger.info(TAG, "remoteVideo stop :" + userId);
            Message msg = new Message();
            msg.what = MSG_REMOTE_VIDEO_STOPPED;
            msg.arg1 = userId;
            messageHandler.sendMessage(msg);
            MediaEvent.create().addBoolParam(MediaMetrics.Session.RemoteVideo.muted.key(userId + ""), true).postStopEvent();
        } else if (state == 1 || (state == 2 && reason == 6)) {
            // The start path posts MSG_REMOTE_VIDEO_STARTED, delivered as
            // onRemoteVideoStarted(userId), then records unmuted and the uid.
            Logger.info(TAG, "remoteVideo start :" + userId);
            Message msg = new Message();
            msg.what = MSG_REMOTE_VIDEO_STARTED;
            msg.arg1 = userId;
            messageHandler.sendMessage(msg);
            MediaEvent.create().addBoolParam(MediaMetrics.Session.RemoteVideo.muted.key(userId + ""), false).postStopEvent();
            MediaEvent.create().addIntParam(MediaMetrics.Session.RemoteVideo.uid.key(userId + ""), userId).postStopEvent();
        }

        MediaEvent.create().addIntParam(MediaMetrics.Session.RemoteVideo.Change.state.key(userId + ""), state)
                .addIntParam(MediaMetrics.Session.RemoteVideo.Change.reason.key(userId + ""), reason)
                .addIntParam(MediaMetrics.Session.RemoteVideo.Change.elapsed.key(userId + ""), elapsed)
                .postStopEvent();
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        // The renderer frame rate is pushed into AudioController's video stats before the metric
        // is posted, so readers of that holder see the latest value.
        AudioController.getVideoStats().setRendererOutputFrameRate(stats.rendererOutputFrameRate);

        MediaEvent.create().addIntParam(MediaMetrics.Stats.RemoteVideo.delay.key(), stats.delay)
                .addIntParam(MediaMetrics.Stats.RemoteVideo.receivedBitrate.key(), stats.receivedBitrate)
                .addIntParam(MediaMetrics.Stats.RemoteVideo.packetLossRate.key(), stats.packetLossRate)
                .addIntParam(MediaMetrics.Stats.RemoteVideo.Frozen.totalTime.key(), stats.totalFrozenTime)
                .addIntParam(MediaMetrics.Stats.RemoteVideo.Frozen.rate.key(), stats.frozenRate)
                .addIntParam(MediaMetrics.Stats.RemoteVideo.FrameRate.decoderOutput.key(), stats.decoderOutputFrameRate)
                .addIntParam(MediaMetrics.Stats.RemoteVideo.FrameRate.rendererOutput.key(), stats.rendererOutputFrameRate)
                .postStartEvent();
    }

    @Override
    public void onRequestToken() {
        Logger.info(TAG, "onRequestToken  ");

        if (callback != null) {
            // The callback learns which token event happened only from this flag: true when a
            // token is requested here, false when one is about to expire.
            callback.onTokenState(true);
        }

        MediaEvent.create().addIntParam(MediaMetrics.Lifecycle.tokenRequested.key(), 0).postPauseEvent();
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        MediaEvent.create().addIntParam(MediaMetrics.Stats.Rtc.Total.Rx.kBitRate.key(), stats.rxKBitRate)
                .addIntParam(MediaMetrics.Stats.Rtc.Total.Rx.bytes.key(), stats.rxBytes)
                .addIntParam(MediaMetrics.Stats.Rtc.Total.Tx.kBitRate.key(), stats.txKBitRate)
                .addIntParam(MediaMetrics.Stats.Rtc.Total.Tx.bytes.key(), stats.txBytes)
                .addIntParam(MediaMetrics.Stats.Rtc.Video.Rx.kBitRate.key(), stats.rxVideoKBitRate)
                .addIntParam(MediaMetrics.Stats.Rtc.Video.Rx.bytes.key(), stats.rxVideoBytes)
                .addIntParam(MediaMetrics.Stats.Rtc.Video.Tx.kBitRate.key(), stats.txVideoKBitRate)
                .addIntParam(MediaMetrics.Stats.Rtc.Video.Tx.bytes.key(), stats.txVideoBytes)
                .addIntParam(MediaMetrics.Stats.Rtc.Audio.Rx.kBitRate.key(), stats.rxAudioKBitRate)
                .addIntParam(MediaMetrics.Stats.Rtc.Audio.Rx.bytes.key(), stats.rxAudioBytes)
                .addIntParam(MediaMetrics.Stats.Rtc.Audio.Tx.kBitRate.key(), stats.txAudioKBitRate)
                .addIntParam(MediaMetrics.Stats.Rtc.Audio.Tx.bytes.key(), stats.txAudioBytes).postStartEvent();
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        Logger.info(TAG, "onTokenPrivilegeWillExpire");
        if (callback != null) {
            callback.onTokenState(false);
        }

        MediaEvent.create().addIntParam(MediaMetrics.Lifecycle.tokenWillExpire.key(), 0).postPauseEvent();
    }

    /**
     * Empty: a remote user joining produces no log, metric or callback.
     */
    @Override
    public void onUserJoined(int userId, int elapsed) {
    }

    @Override
    public void onUserOffline(int userId, int reason) {
        Logger.info(TAG, "onUserOffline " + userId + "," + reason);
    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
        Logger.info(TAG, "onVideoSizeChanged :" + width + "," + height);
        if (callback != null) {
            // The try/catch keeps an exception thrown by the callback from propagating back into
            // the engine; only the uid is logged, not the exception.
            try {
                callback.onVideoSizeChanged(uid, width, height, rotation);
            } catch (Exception e) {
                Logger.info(TAG, "onVideoSizeChanged error: " + uid);
            }
        }
    }

    @Override
    public void onWarning(int warn) {
        Logger.warn(TAG, "onWarning: " + warn);
    }

    /**
     * Clears both references but removes no queued messages; those still run handleMessage and are
     * dropped by its null checks. AgoraRtcEngine.destroy calls this right after RtcEngine.destroy.
     */
    public void release() {
        messageHandler = null;
        callback = null;
    }

}
