// Stand-in for the Agora RTC SDK (io.agora.rtc), which no registry serves: the engine's callbacks, each doing nothing
// unless overridden, and the statistics they carry.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public static class RtcStats {
        public int totalDuration;
        public long txBytes;
        public long rxBytes;
        public long txAudioBytes;
        public long txVideoBytes;
        public long rxAudioBytes;
        public long rxVideoBytes;
        public int txKBitRate;
        public int rxKBitRate;
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
    }

    public static class LocalAudioStats {
        public int sentSampleRate;
        public int sentBitrate;
    }

    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
        public int encodedBitrate;
        public int targetBitrate;
        public int targetFrameRate;
        public int qualityAdaptIndication;
        public int codecType;
    }

    public static class RemoteAudioStats {
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
        public int receivedSampleRate;
        public int receivedBitrate;
        public int totalFrozenTime;
        public int frozenRate;
    }

    public static class RemoteVideoStats {
        public int delay;
        public int receivedBitrate;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int packetLossRate;
        public int totalFrozenTime;
        public int frozenRate;
    }

    public void onApiCallExecuted(int error, String api, String result) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onError(int err) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onLocalVideoStateChanged(int state, int error) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onRequestToken() {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
    }

    public void onWarning(int warn) {
    }
}
