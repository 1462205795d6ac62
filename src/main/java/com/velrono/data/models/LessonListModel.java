/*
 * Holds one page of lessons plus a separate total count, and carries them between Android
 * components as a Parcelable. writeToParcel writes total and then the list, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.velrono.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrono.data.db.entity.DBLesson;

import java.util.ArrayList;
import java.util.List;

public class LessonListModel implements Parcelable {
    /**
     * Stored as given and never derived from the list size.
     */
    public int total;
    public List<DBLesson> lessons;

    /**
     * Reads total first, then fills a new list; passing the lesson class loader lets readList
     * rebuild each DBLesson element.
     */
    public LessonListModel(Parcel in) {
        total = in.readInt();
        lessons = new ArrayList<>();
        in.readList(lessons, DBLesson.class.getClassLoader());
    }

    public static final Creator<LessonListModel> CREATOR = new Creator<LessonListModel>() {
        @Override
        public LessonListModel createFromParcel(Parcel in) {
            return new LessonListModel(in);
        }

        @Override
        public LessonListModel[] newArray(int size) {
            return new LessonListModel[size];
        }
    };

    public List<DBLesson> getLessons() {
        return lessons;
    }

    public int getTotal() {
        return total;
    }

    public LessonListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeList(lessons);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LessonListModel(int total, List<DBLesson> lessons) {
        this.total = total;
        this.lessons = lessons;
    }

    public void setLessons(List<DBLesson> lessons) {
        this.lessons = lessons;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
