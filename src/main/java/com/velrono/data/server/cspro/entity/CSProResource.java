/*
 * Extends CSProKnowledge with the identity of one study resource: its id, a numeric type drawn
 * from the constants below, a name and a learning path id. It appends those four fields to the
 * parent's Parcel form and orders resources by type alone.
 */
package com.velrono.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSProResource extends CSProKnowledge implements Comparable<CSProResource> {
    /**
     * Resource type codes compared against resourceType; compareTo sorts by these numbers, so
     * video (1) comes before live (8).
     */
    public static final int RESOURCE_TYPE_VIDEO = 1;
    public static final int RESOURCE_TYPE_MATERIAL = 2;
    public static final int RESOURCE_TYPE_PAPER_OR_HOMEWORK = 3;
    public static final int RESOURCE_TYPE_WEIKE = 4;
    public static final int RESOURCE_TYPE_ASSIST_MATERIAL = 5;
    public static final int RESOURCE_TYPE_REVIEW_QUESTION = 6;
    public static final int RESOURCE_TYPE_CHAPTER_REVIEW = 7;
    public static final int RESOURCE_LIVE = 8;

    public int resourceId;
    public int resourceType;
    public String resourceName;

    public long pathId; //学习路径id


    public long getPathId() {
        return pathId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Orders by resourceType only: a lower type returns -1, an equal type returns 0 whatever the
     * ids or names, and a null argument or a higher type returns 1. For example, types 3 and 1
     * compare as 1, so the type-1 resource sorts first.
     */
    @Override
    public int compareTo(CSProResource resource) {
        if (resource != null && resourceType < resource.resourceType) {
            return -1;
        }
        if (resource != null && resourceType == resource.resourceType) {
            return 0;
        }
        return 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the Parcel constructor calls super(in) first, so both
        // sides stay aligned; reordering either side breaks unmarshalling.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.resourceId);
        dest.writeInt(this.resourceType);
        dest.writeString(this.resourceName);
        dest.writeLong(this.pathId);
    }

    public CSProResource() {
    }

    public CSProResource(Parcel in) {
        super(in);
        this.resourceId = in.readInt();
        this.resourceType = in.readInt();
        this.resourceName = in.readString();
        this.pathId = in.readLong();
    }

    public static final Parcelable.Creator<CSProResource> CREATOR = new Parcelable.Creator<CSProResource>() {
        @Override
        public CSProResource createFromParcel(Parcel source) {
            return new CSProResource(source);
        }

        @Override
        public CSProResource[] newArray(int size) {
            return new CSProResource[size];
        }
    };
}
