/*
 * Loads the device's JPEG, PNG and WebP images on a worker thread once read permission is granted.
 * It builds a list of PhotoDirectory objects in which index 0 holds all pictures and the rest are
 * per folder. That one `directories` list is shared with the grid adapter and the folder popup
 * adapter. It is filled in place on the main thread, and both adapters are refreshed, while the
 * grid shows album 0. The folder popup switches the grid to another album by the same index.
 * Tapping a photo or the preview button builds an ImagePagerFragment and hands it to
 * PhotoPickerActivity to show. A back-stack listener redraws the grid when the pager closes, so
 * ticks changed there appear.
 */
package com.lorlanex.android.apps.photopicker.fragment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.photopicker.PhotoPickerActivity;
import com.lorlanex.android.apps.photopicker.entity.Photo;

import app.photopicker.PhotoPicker;
import app.photopicker.adapter.PhotoDirAdapter;
import app.photopicker.adapter.PhotoGridAdapter;
import app.photopicker.directory.PhotoDirectory;
import app.photopicker.selection.SelectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册图片网格: the device's pictures from MediaStore, newest first, as "所有图片" followed by one
 * album per folder. Ticks go through SelectionManager; tapping a photo (multi-select mode) or the
 * preview button opens the host's ImagePagerFragment.
 */
public class PhotoPickerFragment extends Fragment {
    /**
     * Matched in onRequestPermissionsResult so that results of other requests are ignored.
     */
    private static final int REQUEST_READ_STORAGE = 11;

    public RecyclerView recyclerView;
    public Button dirButton;
    public View previewButton;
    public View bottomBar;
    public PhotoGridAdapter photoAdapter;
    public PhotoDirAdapter dirAdapter;
    public ListPopupWindow dirPopup;
    /**
     * Filled only by loadPhotos and never replaced, because both adapters hold this same list.
     */
    public List<PhotoDirectory> directories = new ArrayList<>();
    /**
     * Registered in onViewCreated and removed in onDestroyView, so it never outlives the view.
     */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // The pager may have changed ticks, so the grid is redrawn when it comes back.
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.__picker_fragment_photo_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PhotoPicker picker = PhotoPicker.getInstance();
        recyclerView = view.findViewById(R.id.rv_photos);
        dirButton = view.findViewById(R.id.button);
        previewButton = view.findViewById(R.id.btn_preview);
        bottomBar = view.findViewById(R.id.rlyt_bottom_bar);

        // Gets the shared list, which is still empty here. Nothing shows until loadPhotos fills
        // it.
        photoAdapter = new PhotoGridAdapter(getContext(), Glide.with(this), directories, picker.getSpanCount());
        // No caller asks for the camera tile; GridPhotoView offers the camera itself.
        photoAdapter.setShowCamera(false);
        photoAdapter.setMultiSelect(picker.isMultiSelect());
        photoAdapter.setItemClickListener((v, position, showCamera) -> {
            if (PhotoPicker.getInstance().isShowPreview()) {
                // Maps an adapter position to a photo index when a camera tile comes first, e.g.
                // position 3 gives photo 2. Position 0 would give −1, which openPager raises to 0.
                // The pager pages through SelectionManager's full list, not only the album on
                // screen.
                int index = showCamera ? position - 1 : position;
                openPager(SelectionManager.getInstance().getAllPhotos(), index);
            }
        });
        // Uses the same span count as the adapter, so both agree on the column count.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), picker.getSpanCount()));
        recyclerView.setAdapter(photoAdapter);

        dirAdapter = new PhotoDirAdapter(Glide.with(this), directories);
        dirButton.setOnClickListener(v -> showDirPopup());
        previewButton.setOnClickListener(v -> {
            List<Photo> selected = SelectionManager.getInstance().getSelectedPhotos();
            if (selected.isEmpty()) {
                Toast.makeText(v.getContext(), "还没有选择图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // Passes a copy of the selection, because the pager keeps the list it is given. The
            // pages then stay as they were at opening even if the selection list changes while the
            // pager is open.
            openPager(new ArrayList<>(selected), 0);
        });
        getParentFragmentManager().addOnBackStackChangedListener(backStackListener);

        // If permission is already granted the photos load now. Otherwise the system dialog is
        // shown and loading waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_READ_STORAGE) return;
        // An empty result array, as when the request is interrupted, counts as denied. The toast
        // is skipped once the fragment has no context.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else if (getContext() != null) {
            Toast.makeText(getContext(), "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the popup as well, since it is anchored to bottomBar, which is being torn
        // down.
        getParentFragmentManager().removeOnBackStackChangedListener(backStackListener);
        if (dirPopup != null) {
            dirPopup.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Queries MediaStore off the main thread, then shows the first album.
     */
    private void loadPhotos() {
        // The resolver is taken on the main thread, where requireContext is valid. The worker
        // thread must not call it after the fragment may have detached.
        final ContentResolver resolver = requireContext().getContentResolver();
        new Thread(() -> {
            final List<PhotoDirectory> loaded = queryDirectories(resolver);
            View view = getView();
            // If the view is already gone when the query finishes, the results are dropped.
            if (view != null) {
                view.post(() -> {
                    // Checked again because the posted block can run after the fragment has been
                    // removed.
                    if (!isAdded()) return;
                    directories.clear();
                    directories.addAll(loaded);
                    photoAdapter.setCurrentDir(0);
                    photoAdapter.notifyDataSetChanged();
                    dirAdapter.notifyDataSetChanged();
                    // Index 0 always exists, because queryDirectories returns the all-pictures
                    // album even when no image is found.
                    dirButton.setText(directories.get(0).getName());
                });
            }
        }).start();
    }

    /**
     * The first album holds every picture; the rest follow MediaStore's buckets in the order
     * their newest picture appears. Rows whose file is gone are skipped.
     */
    private static List<PhotoDirectory> queryDirectories(ContentResolver resolver) {
        PhotoDirectory all = new PhotoDirectory("ALL", "所有图片");
        // Insertion order is kept, and rows arrive newest first, so each folder sits where its
        // newest picture appeared.
        Map<String, PhotoDirectory> buckets = new LinkedHashMap<>();
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        // Three OR'd MIME tests, bound to the three values in args.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] args = {"image/jpeg", "image/png", "image/webp"};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves just an empty all-pictures album.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                    String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    // Skips rows with no path or whose file no longer exists, so every entry
                    // points to a file that was present at query time.
                    if (TextUtils.isEmpty(path) || !new File(path).exists()) continue;
                    // The same Photo object goes into the all album and its folder, so selecting
                    // it in either album refers to one instance.
                    Photo photo = new Photo(id, path);
                    all.addPhoto(photo);
                    PhotoDirectory dir = buckets.get(bucketId);
                    if (dir == null) {
                        dir = new PhotoDirectory(bucketId, bucketName);
                        buckets.put(bucketId, dir);
                    }
                    dir.addPhoto(photo);
                }
            } finally {
                // Closed in finally, so a throwing getColumnIndexOrThrow still releases the
                // cursor.
                cursor.close();
            }
        }
        List<PhotoDirectory> result = new ArrayList<>();
        result.add(all);
        result.addAll(buckets.values());
        return result;
    }

    private void showDirPopup() {
        Context context = getContext();
        // Does nothing before photos have loaded or after the fragment detaches.
        if (context == null || directories.isEmpty()) return;
        // The popup is built once and reused. Its item position is an index into `directories`,
        // the same index the grid adapter uses.
        if (dirPopup == null) {
            dirPopup = new ListPopupWindow(context);
            dirPopup.setAdapter(dirAdapter);
            dirPopup.setAnchorView(bottomBar);
            dirPopup.setModal(true);
            dirPopup.setOnItemClickListener((parent, v, position, id) -> {
                dirPopup.dismiss();
                photoAdapter.setCurrentDir(position);
                photoAdapter.notifyDataSetChanged();
                dirButton.setText(directories.get(position).getName());
            });
        }
        dirPopup.show();
    }

    private void openPager(List<Photo> photos, int position) {
        // Only PhotoPickerActivity can host the pager. In any other activity a tap does nothing.
        if (!(getActivity() instanceof PhotoPickerActivity)) return;
        PhotoPickerActivity activity = (PhotoPickerActivity) getActivity();
        ImagePagerFragment pager = new ImagePagerFragment();
        // Raises a −1 index from the camera-tile offset to the first page.
        pager.setPhotos(photos, Math.max(position, 0));
        // The activity keeps the new pager in its field before showPager runs.
        activity.pagerFragment = pager;
        activity.showPager();
    }
}
