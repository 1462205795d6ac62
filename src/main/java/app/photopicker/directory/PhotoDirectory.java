/*
 * Groups Photo objects under an id and a display name, with a selected flag for the album list.
 * Photos are appended in the order they are added, and the first one serves as the cover. Identity
 * is by id alone, so equals and hashCode let a directory be found in lists and hash sets.
 */
package app.photopicker.directory;

import android.text.TextUtils;

import com.lorlanex.android.apps.photopicker.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the picker: a MediaStore bucket, or all pictures. Its cover is its first photo.
 */
public class PhotoDirectory {
    public String id;
    public String name;
    public List<Photo> photos = new ArrayList<>();
    public boolean selected;

    public PhotoDirectory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
    }

    public String getCoverPath() {
        // An empty directory has no cover and yields null, which callers must handle.
        return photos.isEmpty() ? null : photos.get(0).getPath();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoDirectory)) return false;
        // Only the id is compared: two directories with the same id but different names or photos
        // are equal, and two null ids are equal too.
        return TextUtils.equals(id, ((PhotoDirectory) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so equal directories always share a hash code.
        return id == null ? 0 : id.hashCode();
    }
}
