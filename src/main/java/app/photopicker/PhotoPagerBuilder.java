/*
 * Holds launch parameters for the photo preview pager in one static instance that can be read back
 * through getInstance. Callers chain setters on the object returned by create, then call start or
 * startForResult. That call pushes the photos into the shared SelectionManager, keeps the callback
 * and launches PhotoPagerActivity. Only the title travels in the Intent, so position, maxCount,
 * showBar and the callback have to be read from this instance. reset clears the photo list and
 * drops the static reference.
 */
package app.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.apps.photopicker.PhotoPagerActivity;
import com.lorlanex.android.apps.photopicker.entity.Photo;

import app.photopicker.selection.SelectionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览页的启动参数
 */
public class PhotoPagerBuilder {

    /**
     * Request code used by start; the result comes back to the launching activity's
     * onActivityResult with this code.
     */
    public static final int REQUEST_CODE = 1;

    public List<Photo> photos;
    public int position;
    public String title;
    public int maxCount;
    public boolean showBar;
    public PhotoPicker.PickerCallback callback;
    /**
     * create overwrites this slot, so getInstance only ever sees the most recently created
     * builder.
     */
    public static PhotoPagerBuilder instance;

    public static void reset() {
        instance.photos.clear();
        instance = null;
    }

    /**
     * Returns null until create has been called, and again after reset.
     */
    public static PhotoPagerBuilder getInstance() {
        return instance;
    }

    public static PhotoPagerBuilder create() {
        instance = new PhotoPagerBuilder();
        return instance;
    }

    public PhotoPagerBuilder() {
        photos = new ArrayList<>();
        showBar = true;
    }

    public PhotoPagerBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    public PhotoPagerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Wraps each path in an unselected Photo whose id is its list index. For example, [a, b]
     * becomes Photo(0, a) and Photo(1, b). The result replaces any earlier photos.
     */
    public PhotoPagerBuilder setPaths(List<String> paths) {
        List<Photo> photos = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            Photo photo = new Photo(i, paths.get(i));

            photo.setSelected(false);
            photos.add(photo);
        }
        return setPhotos(photos);
    }

    public PhotoPagerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PhotoPagerBuilder setShowBar(boolean showBar) {
        this.showBar = showBar;
        return this;
    }

    /**
     * The photos are copied into this builder's own list, so a later clear or reset empties that
     * list and not the caller's.
     */
    public PhotoPagerBuilder setPhotos(List<Photo> paths) {
        photos.clear();
        photos.addAll(paths);
        return this;
    }

    public void start(Activity activity, PhotoPicker.PickerCallback callback) {
        startForResult(activity, callback, REQUEST_CODE);
    }

    public void startForResult(Activity activity, PhotoPicker.PickerCallback callback, int requestCode) {
        // The selection is handed over before the launch, so the pager has these photos when it
        // starts.
        SelectionManager.getInstance().setSelectedPhotos(photos);
        this.callback = callback;
        Intent intent = new Intent(activity, PhotoPagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (title != null) {
            intent.putExtra("title", title);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public PhotoPicker.PickerCallback getCallback() {
        return callback;
    }

    public int getPosition() {
        return position;
    }

    public boolean isShowBar() {
        return showBar;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
