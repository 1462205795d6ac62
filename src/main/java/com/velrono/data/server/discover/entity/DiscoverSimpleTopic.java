/*
 * Holds a topic's id and name, and renders the name as insertable pattern text: "#", then the
 * name, then "#", then the end sign from the base class. It also round-trips these two fields
 * through an Android Parcel. Writing and both read paths use the same order, id then name.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscoverSimpleTopic extends DiscoverDynamicElement implements Parcelable {
    /**
     * Parcel calls this to rebuild instances through the Parcel constructor, and to size arrays of
     * them.
     */
    public static final Creator<DiscoverSimpleTopic> CREATOR = new Creator<DiscoverSimpleTopic>() {
        @Override
        public DiscoverSimpleTopic createFromParcel(Parcel source) {
            return new DiscoverSimpleTopic(source);
        }

        @Override
        public DiscoverSimpleTopic[] newArray(int size) {
            return new DiscoverSimpleTopic[size];
        }
    };
    public long id;
    public String topicName;

    public DiscoverSimpleTopic() {

    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getInsertText() {
        return getPatternString();
    }

    @Override
    public String getPatternString() {
        // Example: topicName "travel" gives "#travel#" followed by whatever getEndPatternSign
        // returns. A null name yields "#null#" through string concatenation.
        return getBeginPatternSign() + getTopicName() + "#" + getEndPatternSign();
    }

    public String getTopicName() {
        return topicName;
    }

    /**
     * The read order must match writeToParcel: a long, then a string.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readLong();
        this.topicName = in.readString();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }


    @Override
    public String getBeginPatternSign() {
        return "#";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.topicName);
    }

    /**
     * Mirrors readFromParcel, so a change to the field order must be made in all three parcel
     * methods.
     */
    public DiscoverSimpleTopic(Parcel in) {
        this.id = in.readLong();
        this.topicName = in.readString();
    }
}
