package study.record.data.entity;

import java.io.Serializable;

/**
 * A study record entry; its callers only hold and parcel it (Parcel.writeList takes it as Serializable).
 */
public class RecordDetail implements Serializable {
}
