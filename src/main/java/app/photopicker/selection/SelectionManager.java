package app.photopicker.selection;

import android.content.Context;
import android.widget.Toast;

import com.lorlanex.android.apps.photopicker.entity.Photo;

import app.photopicker.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of one picker session: the photos of the album on screen, the picked photos (at
 * most PhotoPicker's max count) and whether the user left without confirming. release() hands
 * the result to PhotoPicker's callback and ends the session.
 */
public class SelectionManager {
    public static SelectionManager instance;

    public List<Photo> allPhotos = new ArrayList<>();
    public List<Photo> selectedPhotos = new ArrayList<>();
    /**
     * Stays true until a screen confirms with setCanceled(false).
     */
    public boolean canceled = true;
    public SelectionListener selectionListener;

    public static SelectionManager getInstance() {
        if (instance == null) {
            instance = new SelectionManager();
        }
        return instance;
    }

    /**
     * Gives PhotoPicker's callback the canceled flag and the picked paths, then drops the session.
     */
    public static void release() {
        if (instance == null) return;
        SelectionManager manager = instance;
        instance = null;
        PhotoPicker.PickerCallback callback = PhotoPicker.getInstance().getCallback();
        if (callback != null) {
            List<String> paths = new ArrayList<>();
            for (Photo photo : manager.selectedPhotos) {
                paths.add(photo.getPath());
            }
            callback.onPhotosPicked(manager.canceled, paths);
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The list is copied; each photo keeps its own selected flag.
     */
    public void setSelectedPhotos(List<Photo> photos) {
        selectedPhotos = new ArrayList<>();
        if (photos != null) {
            selectedPhotos.addAll(photos);
        }
    }

    public List<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }

    /**
     * The photos of the album on screen. Those already picked (same path) are marked selected.
     */
    public void setCurrentPhotos(List<Photo> photos) {
        allPhotos = photos != null ? photos : new ArrayList<Photo>();
        for (Photo photo : allPhotos) {
            photo.setSelected(selectedPhotos.contains(photo));
        }
    }

    public List<Photo> getAllPhotos() {
        return allPhotos;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }


    /**
     * Picks or unpicks the photo. Picking past PhotoPicker's max count is refused with a toast
     * and returns false; otherwise the listener gets the new count and true is returned.
     */
    public boolean toggleSelection(Context context, Photo photo) {
        if (selectedPhotos.contains(photo)) {
            selectedPhotos.remove(photo);
            photo.setSelected(false);
        } else {
            int maxCount = PhotoPicker.getInstance().getMaxCount();
            if (selectedPhotos.size() >= maxCount) {
                Toast.makeText(context, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                return false;
            }
            selectedPhotos.add(photo);
            photo.setSelected(true);
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedPhotos.size());
        }
        return true;
    }

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }
}
