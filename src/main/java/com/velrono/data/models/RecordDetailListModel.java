/*
 * Holds a page of study records with a total count and passes them between components as a
 * Parcelable. The write and read sides handle total first and the record list second, so any new
 * field must be added at the same position on both.
 */
package com.velrono.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import study.record.data.entity.RecordDetail;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailListModel implements Parcelable {
    /**
     * Kept apart from records; nothing here checks it against records.size().
     */
    public int total;
    public List<RecordDetail> records;

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeList(records);
    }

    public RecordDetailListModel(int total, List<RecordDetail> records) {
        this.total = total;
        this.records = records;
    }

    /**
     * Mirrors writeToParcel: one int for total, then the list read into a fresh ArrayList with the
     * RecordDetail class loader.
     */
    public RecordDetailListModel(Parcel in) {
        total = in.readInt();
        records = new ArrayList<>();
        in.readList(records, RecordDetail.class.getClassLoader());
    }

    public static final Creator<RecordDetailListModel> CREATOR = new Creator<RecordDetailListModel>() {
        @Override
        public RecordDetailListModel createFromParcel(Parcel in) {
            return new RecordDetailListModel(in);
        }

        @Override
        public RecordDetailListModel[] newArray(int size) {
            return new RecordDetailListModel[size];
        }
    };

    public List<RecordDetail> getRecords() {
        return records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RecordDetailListModel() {
    }

    public void setRecords(List<RecordDetail> records) {
        this.records = records;
    }
}
