/*
 * Stand-in for the Agora RTC SDK 3.x event handler (io.agora.rtc.IRtcEngineEventHandler); only Agora 4.x
 * (io.agora.rtc2) is served. The stand-in engine calls onJoinChannelSuccess when a channel is joined, and
 * onNetworkQuality with the quality of the own link (uid 0) that the class server says.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }
}
