/*
 * Stand-in for the live classroom SDK's media listener (app.rtc.agora.EngineCallback): what MediaController tells
 * the room about the streams of the class.
 */
package app.rtc.agora;

public interface EngineCallback {

    void onVideoStreamStart(long uid);

    void onFirstFrame(long uid);

    void onUserOffline(long uid, boolean allOffline);

    void onError(String errorMessage);

    void onFirstRemoteVideoDecoded(int uid);

    void onNetworkQuality(long uid, int txQuality, int rxQuality);
}
