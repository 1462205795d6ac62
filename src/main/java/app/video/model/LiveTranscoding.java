/*
 * Mutable settings bag for a transcoded live output: output size, video bitrate, frame rate and
 * GOP, audio format, a watermark, a background image, and a map of transcoding users keyed by
 * Long. Every field starts with a default, so the empty constructor yields a 720 by 1080 setup
 * that callers adjust by assigning public fields.
 */
package app.video.model;

import com.ralbevan.mobile.mediasdk.AudioCodecProfileType;
import com.ralbevan.mobile.mediasdk.AudioSampleRateType;
import com.ralbevan.mobile.mediasdk.VideoCodecProfileType;

import java.util.HashMap;

import sg.bigo.opensdk.api.struct.BigoTranscodingUser;
import sg.bigo.opensdk.api.struct.DataClass;

@DataClass
public class LiveTranscoding {
    public int width = 720;
    public int height = 1080;
    public int videoBitrate = 1000;
    public int videoFramerate = 15;
    @Deprecated
    public boolean lowLatency = false;
    /**
     * Counted in frames, the default of 24 at the default 15 frames per second spaces key frames
     * 1.6 seconds apart.
     */
    public int videoGop = 24;
    @Deprecated
    public AudioSampleRateType audioSampleRate = AudioSampleRateType.TYPE_44100;
    @Deprecated
    public int audioBitrate = 48;
    @Deprecated
    public int audioChannels = 2;
    @Deprecated
    public AudioCodecProfileType audioCodecProfile = AudioCodecProfileType.LC_AAC;
    @Deprecated
    public VideoCodecProfileType videoCodecProfile = VideoCodecProfileType.HIGH;
    @Deprecated
    public String backgroundColor = "";

    /**
     * Several fields, this one included, are marked deprecated, yet they still start with defaults
     * and still appear in toString.
     */
    @Deprecated
    public ImagePlacement watermark = new ImagePlacement("", 0, 0, 0, 0);
    public ImagePlacement backgroundImage = new ImagePlacement("", 0, 0, 0, 0);
    /**
     * Starts empty and is a public mutable HashMap that callers fill directly; putting a duplicate
     * key replaces the earlier user.
     */
    public HashMap<Long, BigoTranscodingUser> transcodingUsers = new HashMap<Long, BigoTranscodingUser>();

    public LiveTranscoding() {
    }

    public String toString() {
        return "LiveTranscoding{width=" + this.width + ", height=" + this.height + ", videoBitrate=" + this.videoBitrate + ", videoFramerate=" + this.videoFramerate + ", lowLatency=" + this.lowLatency + ", videoGop=" + this.videoGop + ", watermark=" + this.watermark + ", backgroundImage=" + this.backgroundImage + ", audioSampleRate=" + this.audioSampleRate + ", audioBitrate=" + this.audioBitrate + ", audioChannels=" + this.audioChannels + ", audioCodecProfile=" + this.audioCodecProfile + ", videoCodecProfile=" + this.videoCodecProfile + ", backgroundColor='" + this.backgroundColor + '\'' + ", transcodingUsers=" + this.transcodingUsers + '}';
    }
}
