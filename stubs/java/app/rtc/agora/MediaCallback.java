/* Stand-in for the live classroom SDK's MediaCallback: an EngineCallback whose methods do nothing. */
package app.rtc.agora;

public class MediaCallback implements EngineCallback {

    @Override
    public void onVideoStreamStart(long uid) {
    }

    @Override
    public void onFirstFrame(long uid) {
    }

    @Override
    public void onUserOffline(long uid, boolean allOffline) {
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid) {
    }

    @Override
    public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
    }
}
