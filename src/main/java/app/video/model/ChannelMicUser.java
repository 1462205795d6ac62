/*
 * Plain data record for one user holding a mic slot in a channel: channel name, sid, uid, mic
 * number, mute flags, a timestamp and free-form extra info. Three constructors fill progressively
 * more of these fields.
 */
package app.video.model;

import sg.bigo.opensdk.api.struct.DataClass;

@DataClass
public class ChannelMicUser {
    public String channelName;
    public long sid;
    public long uid;
    public int micNum;
    public boolean videoMuted;
    public boolean audioMuted;
    public int timestamp;
    public String extraInfo;

    /**
     * Leaves videoMuted and audioMuted false and extraInfo null, which are the field defaults.
     */
    public ChannelMicUser(String channelName, long sid, long uid, int micNum, int timestamp) {
        this.channelName = channelName;
        this.sid = sid;
        this.uid = uid;
        this.micNum = micNum;
        this.timestamp = timestamp;
    }

    public ChannelMicUser(String channelName, long sid, long uid, int micNum, boolean videoMuted, boolean audioMuted, int timestamp) {
        // Delegates with an empty extraInfo, so objects built here hold "" rather than null in
        // that field.
        this(channelName, sid, uid, micNum, videoMuted, audioMuted, timestamp, "");
    }

    public ChannelMicUser(String channelName, long sid, long uid, int micNum, boolean videoMuted, boolean audioMuted, int timestamp, String extraInfo) {
        this.channelName = channelName;
        this.sid = sid;
        this.uid = uid;
        this.micNum = micNum;
        this.videoMuted = videoMuted;
        this.audioMuted = audioMuted;
        this.timestamp = timestamp;
        this.extraInfo = extraInfo;
    }

    public String toString() {
        return "ChannelMicUser{channelName=" + this.channelName + ", sid=" + this.sid + ", uid=" + this.uid + ", micNum=" + this.micNum + ", videoMuted=" + this.videoMuted + ", audioMuted=" + this.audioMuted + ", timestamp=" + this.timestamp + "}";
    }
}
