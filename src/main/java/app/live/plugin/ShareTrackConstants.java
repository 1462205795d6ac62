package app.live.plugin;

/**
 * What a share from the live room is tracked with (EventTracker.trackAppShare): its source and medium.
 */
public class ShareTrackConstants {

    public static final String SHARE_SOURCE = "live_class";

    public static final String SHARE_MEDIUM = "wechat";
}
