/*
 * Collects options for the photo grid picker on a lazily created static singleton and launches
 * PhotoPickerActivity. Callers chain setters on getInstance, then call start. start hands the
 * pre-selected photos to the shared SelectionManager before the activity opens. The options and
 * the callback are not put in the Intent, so the picker screen has to read them through the
 * getters here. After reset, the next getInstance starts again from the defaults: 9 photos, 3
 * columns and preview on.
 */
package app.photopicker;

import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.apps.photopicker.PhotoPickerActivity;
import com.lorlanex.android.apps.photopicker.entity.Photo;

import app.photopicker.selection.SelectionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器入口
 */
public class PhotoPicker {
    public static final int DEFAULT_MAX_COUNT = 9;
    public static final int DEFAULT_SPAN_COUNT = 3;

    public int maxCount = DEFAULT_MAX_COUNT;           // 最大选择图片数量
    public int spanCount = DEFAULT_SPAN_COUNT;         // 列数
    public PickerCallback callback;
    public boolean showCamera;                         // 是否显示相机
    public boolean multiSelect;                        // 多选
    public List<Photo> selectedPhotos;
    public boolean crop;
    /**
     * Preview is on by default, while camera, multi-select and crop default to false.
     */
    public boolean showPreview = true;
    // 单例
    public static PhotoPicker instance;

    public static void reset() {
        instance = null;
    }

    /**
     * Lazily creates the instance, so settings made through earlier calls stay in effect until
     * reset.
     */
    public static PhotoPicker getInstance() {
        if (instance == null) {
            instance = new PhotoPicker();
        }
        return instance;
    }

    public PhotoPicker() {
        selectedPhotos = new ArrayList<>();
    }

    public PhotoPicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoPicker setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public PhotoPicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PhotoPicker setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public PhotoPicker setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
        return this;
    }

    /**
     * Replaces the pre-selection with one selected Photo per path, using the list index as its id.
     * For example, [a, b] gives Photo(0, a) and Photo(1, b), both selected. An empty list leaves
     * no pre-selection.
     */
    public PhotoPicker setPaths(List<String> paths) {

        selectedPhotos.clear();
        for (int i = 0; i < paths.size(); i++) {
            Photo photo = new Photo(i, paths.get(i));
            photo.setSelected(true);
            selectedPhotos.add(photo);
        }
        return this;
    }

    /**
     * Empties the pre-selection list in place instead of replacing it.
     */
    public void clearSelected() {
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }

    public PhotoPicker setCallback(PickerCallback callback) {
        this.callback = callback;
        return this;
    }

    public PhotoPicker setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    /**
     * Which of the two methods gets called, and when, is decided outside this class; nothing here
     * invokes them.
     */
    public interface PickerCallback {
        void onPhotoPicked(String path);

        void onPhotosPicked(boolean isCanceled, List<String> photos);
    }

    public void start(Context context) {
        // The selection is handed over before the launch, so the grid can mark these photos as
        // chosen.
        SelectionManager.getInstance().setSelectedPhotos(selectedPhotos);
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        // NEW_TASK is required because context may not be an Activity, and startActivity from a
        // non-Activity context throws without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public PickerCallback getCallback() {
        return callback;
    }
}
