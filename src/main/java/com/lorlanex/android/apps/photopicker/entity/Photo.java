package com.lorlanex.android.apps.photopicker.entity;

import android.text.TextUtils;

/**
 * One picture on the device (or a URL) and whether it is picked. Two photos are equal when
 * their paths are, whatever their ids.
 */
public class Photo {
    public int id;
    public String path;
    public boolean selected;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Photo)) return false;
        return TextUtils.equals(path, ((Photo) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
