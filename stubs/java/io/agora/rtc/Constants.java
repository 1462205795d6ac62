// Stand-in for the Agora RTC SDK (io.agora.rtc), which no registry serves: the channel profile and client roles the
// callers pass.
package io.agora.rtc;

public class Constants {

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
