/*
 * Pairs a quality level with the URL that plays it, and can travel in a Parcel as an int followed
 * by a string. The three constants are the levels other classes look up: 1 for ultra, 2 for HD and
 * 3 for standard.
 */
package base;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoDefinition implements Parcelable {
    public static final int HD = 2;
    public static final int STANDARTD = 3;
    public static final int ULTRA = 1;
    public static final Parcelable.Creator<VideoDefinition> CREATOR = new Parcelable.Creator<VideoDefinition>() {
        public VideoDefinition createFromParcel(Parcel parcel) {
            return new VideoDefinition(parcel);
        }

        public VideoDefinition[] newArray(int size) {
            return new VideoDefinition[size];
        }
    };
    public int definition;
    public String videoUrl;

    public int describeContents() {
        return 0;
    }

    public int getDefinition() {
        return this.definition;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setDefinition(int i) {
        this.definition = i;
    }

    public void setVideoUrl(String str) {
        this.videoUrl = str;
    }

    public VideoDefinition() {
    }

    /**
     * Neither argument is checked, so any int level and a null URL are accepted.
     */
    public VideoDefinition(int i, String str) {
        this.definition = i;
        this.videoUrl = str;
    }

    public VideoDefinition(Parcel parcel) {
        this.definition = parcel.readInt();
        this.videoUrl = parcel.readString();
    }

    /**
     * The order must match the Parcel constructor: level first, then URL.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.definition);
        parcel.writeString(this.videoUrl);
    }
}
