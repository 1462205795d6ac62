/*
 * Wraps a list of share entries. Each entry is a ListBean that can move between Android components
 * as a Parcelable. The ListBean(Parcel) constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR calls that constructor. Only ListBean is Parcelable; the
 * outer wrapper is not.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShareInfo {

    public List<ListBean> list;

    public static class ListBean implements Parcelable {

        public String shareKey;
        public int count;
        public int shareType;
        public long yyuid;
        public long lessonId;
        public int clsId;
        public String appid;
        public String platform;
        public int id;
        public boolean isNewRecord;
        public long topid;
        public long sid;
        public String course_name;
        public long start_time;
        public long end_time;
        public String activity_url;

        public ListBean() {
        }

        /**
         * Must read the same types in the same order as writeToParcel. A Parcel stores no field
         * names, so adding, dropping or reordering a field on one side only shifts every later
         * value.
         */
        public ListBean(Parcel in) {
            shareKey = in.readString();
            count = in.readInt();
            shareType = in.readInt();
            yyuid = in.readLong();
            lessonId = in.readLong();
            clsId = in.readInt();
            appid = in.readString();
            platform = in.readString();
            id = in.readInt();
            // The boolean travels as one byte, and any nonzero byte reads back as true.
            isNewRecord = in.readByte() != 0;
            course_name = in.readString();
            topid = in.readLong();
            sid = in.readLong();
            start_time = in.readLong();
            end_time = in.readLong();
            activity_url = in.readString();
        }

        /**
         * Android looks up this static field by name when it rebuilds ListBean objects, for
         * example from a Bundle or a typed list.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shareKey);
            dest.writeInt(count);
            dest.writeInt(shareType);
            dest.writeLong(yyuid);
            dest.writeLong(lessonId);
            dest.writeInt(clsId);
            dest.writeString(appid);
            dest.writeString(platform);
            dest.writeInt(id);
            // true is written as 1 and false as 0, which the constructor's nonzero check reads
            // back correctly.
            dest.writeByte((byte) (isNewRecord ? 1 : 0));
            dest.writeString(course_name);
            dest.writeLong(topid);
            dest.writeLong(sid);
            dest.writeLong(start_time);
            dest.writeLong(end_time);
            dest.writeString(activity_url);
        }
    }
}
