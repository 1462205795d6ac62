/*
 * Carries one paragraph of study content (its text, content type, a start and end point, a studied
 * flag, the owning resource and a rule value) across Android component boundaries as a Parcelable.
 * The Parcel constructor and writeToParcel mirror each other: writeToParcel emits the ten fields
 * in a fixed order and the constructor reads them back in that same order, with CREATOR wiring the
 * constructor into the Parcelable machinery.
 */
package com.velrono.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSProParagraphInfo implements Parcelable {
    public int id;
    public String name;
    public long answerId;
    public String content;
    public int contentType;
    public int startPoint;
    public int endPoint;
    public boolean hasStudyed;
    public long resourceId; // resource id
    public int rule; // 是否为必学资源


    /**
     * The only constructor, so every instance is rebuilt from a Parcel. Reads must stay in exactly
     * the order writeToParcel writes; a field added to one side without the other shifts every
     * later read onto the wrong bytes.
     */
    public CSProParagraphInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        answerId = in.readLong();
        content = in.readString();
        contentType = in.readInt();
        startPoint = in.readInt();
        endPoint = in.readInt();
        // A boolean travels as one byte; any nonzero byte reads back as true, and writeToParcel
        // only ever writes 1 or 0.
        hasStudyed = in.readByte() != 0;
        resourceId = in.readLong();
        rule = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to unmarshal this type; newArray just allocates
     * an empty array of the given size.
     */
    public static final Creator<CSProParagraphInfo> CREATOR = new Creator<CSProParagraphInfo>() {
        @Override
        public CSProParagraphInfo createFromParcel(Parcel in) {
            return new CSProParagraphInfo(in);
        }

        @Override
        public CSProParagraphInfo[] newArray(int size) {
            return new CSProParagraphInfo[size];
        }
    };

    public long getAnswerId() {
        return answerId;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getResourceId() {
        return resourceId;
    }

    public int getRule() {
        return rule;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public boolean isHasStudyed() {
        return hasStudyed;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public void setHasStudyed(boolean hasStudyed) {
        this.hasStudyed = hasStudyed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeLong(answerId);
        dest.writeString(content);
        dest.writeInt(contentType);
        dest.writeInt(startPoint);
        dest.writeInt(endPoint);
        dest.writeByte((byte) (hasStudyed ? 1 : 0));
        dest.writeLong(resourceId);
        dest.writeInt(rule);
    }
}
