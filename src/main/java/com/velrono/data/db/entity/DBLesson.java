package com.velrono.data.db.entity;

import java.io.Serializable;

/**
 * A lesson of the local study records; its callers only hold and parcel it (Parcel.writeList takes it as Serializable).
 */
public class DBLesson implements Serializable {
}
