/*
 * Shows the user's picked photo paths as a grid that does not scroll itself, held in a
 * PickerGridAdapter, and lets the user add, reorder and preview them. The constructor runs
 * setup(), which wires the adapter, grid layout, spacing decoration and long-press drag, and then
 * initConfig(), which gets the shared PhotoPagerBuilder and a CameraHelper. The adapter's add
 * button opens a bottom dialog. Its camera choice asks the hosting AppBasePermissionActivity for
 * permission and starts a capture with request code 1. Its gallery choice opens PhotoPicker with
 * the current paths and replaces the grid with the returned list. The host activity must forward
 * its activity result to handleCameraResult and its state callbacks to saveState/restoreState.
 */
package com.lorlanex.android.apps.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.photopicker.PhotoBottomDialog;
import app.photopicker.PhotoPagerBuilder;
import app.photopicker.PhotoPicker;
import app.photopicker.PickerGridAdapter;
import app.photopicker.RecyclerItemTouchListener;
import app.photopicker.CameraHelper;
import app.ui.common.BaseGridAdapter;
import app.core.common.platform.util.permission.PermissionCallback;

import com.lorlanex.android.platform.AppBasePermissionActivity;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridPhotoView extends RecyclerView {
    /**
     * Field initializers run before the constructor body, so setup() builds the layout manager,
     * decoration and adapter from these defaults; setColNum and setGridSpacing called later only
     * change the stored value, not the grid already built.
     */
    public int colNum = 5;
    public int maxPictureCount = 5;
    /**
     * getContext() is usable here because field initializers run after the super constructor has
     * set the context.
     */
    public int gridSpacing = DisplayUtils.dip2px(getContext(), 4F);
    public PickerGridAdapter adapter;
    public ItemTouchHelper touchHelper;
    /**
     * Registered in setup() as the adapter's add-button listener; each click builds a new bottom
     * dialog that reports back through sourceListener.
     */
    public OnClickListener sourceClickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            PhotoBottomDialog dialog = new PhotoBottomDialog(getContext());
            dialog.setListener(sourceListener);
            dialog.showAtBottom();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    /**
     * The value the adapter reports is passed on unchanged as the preview's start position.
     */
    public BaseGridAdapter.CountListener countListener = new BaseGridAdapter.CountListener() {
        @Override
        public void onCountChanged(int count) {
            previewPhoto(count);
        }
    };
    public PhotoBottomDialog.SourceListener sourceListener = new PhotoBottomDialog.SourceListener() {
        @Override
        public void onCameraClick() {
            Context context = getContext();
            // Camera capture only happens when the view sits in an AppBasePermissionActivity; in
            // any other context the click does nothing.
            if (context != null && context instanceof AppBasePermissionActivity) {
                AppBasePermissionActivity permissionActivity = (AppBasePermissionActivity) context;
                permissionActivity.requestCameraPermission(new PermissionCallback.Listener() {

                    @Override
                    public void onGranted() {
                        // initConfig() normally creates the helper already; this recreates it if
                        // it has been set to null since.
                        if (cameraHelper == null) {
                            cameraHelper = new CameraHelper(getContext());
                        }
                        Intent intent = null;
                        // An exception while building the capture intent is printed and leaves
                        // intent null, so no activity is started.
                        try {
                            intent = cameraHelper.getTakePhotoIntent();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Request code 1 must match the check in handleCameraResult, or the photo
                        // is never added.
                        if (intent != null) {
                            ((Activity) getContext()).startActivityForResult(intent, 1);
                        }
                    }

                    @Override
                    public boolean onDenied(Boolean isNeedRedirect) {
                        return false;
                    }

                });
            }
        }

        @Override
        public void onGalleryClick() {
            openPicker();
        }
    };

    public GridPhotoView(@NonNull Context context) {
        this(context, null);
    }

    public GridPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here; setup() must run before initConfig() only in the
     * sense that neither depends on the other, but both run on every construction.
     */
    public GridPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
        initConfig();
    }

    // Measure with an unbounded AT_MOST height so every row of the grid is shown.
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30-bit size field of a
        // MeasureSpec, so the size does not spill into the two mode bits.
        int heightSpec0 = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec0);
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public void setGridSpacing(int gridSpacing) {
        this.gridSpacing = gridSpacing;
    }

    /**
     * Unlike the other setters, this one also updates an adapter that already exists.
     */
    public void setMaxPictureCount(int maxPictureCount) {
        this.maxPictureCount = maxPictureCount;
        if (adapter != null) {
            adapter.setMaxCount(maxPictureCount);
        }
    }

    private void setup() {
        // Nested scrolling is off so that an enclosing scroll container does the scrolling,
        // matching the full-height measurement in onMeasure.
        setNestedScrollingEnabled(false);
        ensureAdapter();
        adapter.setCountListener(countListener);
        adapter.setAddClickListener(sourceClickListener);
        setLayoutManager(new GridLayoutManager(getContext(), getColNum()));
        setAdapter(adapter);
        // The helper is created before the touch listener because onItemLongClick uses it, and is
        // attached to this view at the end of setup().
        touchHelper = new ItemTouchHelper(new DragCallback());
        addOnItemTouchListener(new RecyclerItemTouchListener(this) {
            @Override
            public void onItemLongClick(ViewHolder vh) {
                // Only the start of a drag is restricted to positions 2 and above; DragCallback
                // puts no limit on the position an item is moved to.
                if (vh.getLayoutPosition() != 0 && vh.getLayoutPosition() != 1) {
                    touchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(ViewHolder vh) {

            }
        });
        touchHelper.attachToRecyclerView(this);
    }

    /**
     * The decoration is added only together with the first adapter, so calling this again from
     * addPhotos never stacks extra spacing.
     */
    private void ensureAdapter(){
        if (adapter == null) {
            GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(getContext(), getColNum(), getGridSpacing());
            addItemDecoration(spacingDecoration);
            adapter = getPhotoAdapter();
        }
    }

    public int getColNum() {
        return colNum;
    }

    public int getGridSpacing() {
        return gridSpacing;
    }

    public int getMaxPictureCount() {
        return maxPictureCount;
    }

    /**
     * Builds a fresh adapter from the current getter values each time it is called.
     */
    public PickerGridAdapter getPhotoAdapter() {
        return new PickerGridAdapter(getContext(), getMaxPictureCount(), getColNum(), getGridSpacing());
    }

    /**
     * The host activity must call these from its own save and restore callbacks; both are skipped
     * while cameraHelper is null.
     */
    public void saveState(Bundle outState) {
        if (cameraHelper != null) {
            cameraHelper.onSaveInstanceState(outState);
        }
    }

    public void restoreState(Bundle savInstanceState) {
        if (cameraHelper != null) {
            cameraHelper.onRestoreInstanceState(savInstanceState);
        }
    }

    public PhotoPagerBuilder photoConfig;
    public CameraHelper cameraHelper;

    /**
     * Reuses the shared builder if one exists, otherwise creates it, and always makes a new
     * CameraHelper.
     */
    private void initConfig() {
        photoConfig = PhotoPagerBuilder.getInstance();
        if (photoConfig == null) {
            photoConfig = PhotoPagerBuilder.create();
        }
        cameraHelper = new CameraHelper(getContext());
    }

    /**
     * Only request code 1 with RESULT_OK is handled; the returned Intent is not read, and the
     * photo path comes from cameraHelper after onCameraResult().
     */
    public void handleCameraResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (cameraHelper == null) return;
            cameraHelper.onCameraResult();
            String path = cameraHelper.getCurrentPhotoPath();
            if (!TextUtils.isEmpty(path)) {
                List<String> photos = toPhotoList(path);
                adapter.addData(photos);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns null for a null or empty argument list; handleCameraResult always passes one
     * non-empty path, giving a one-element list.
     */
    private List<String> toPhotoList(String... paths) {
        if (paths == null || paths.length == 0) return null;

        List<String> photos = new ArrayList<>();
        for (String path : paths) {
            photos.add(path);
        }
        return photos;
    }

    /**
     * Appends to the existing photos and refreshes the whole grid; ensureAdapter() lets it run
     * even if no adapter exists yet.
     */
    public void addPhotos(List<String> photos) {
        ensureAdapter();
        adapter.addData(photos);
        adapter.notifyDataSetChanged();
    }

    private void openPicker() {
        // The current paths are copied into a new list, which is given to the picker as its
        // starting selection.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            paths.add(adapter.getDatas().get(i));
        }
        PhotoPicker.getInstance()
                .setMaxCount(getMaxPictureCount())
                .setShowCamera(false)
                .setPaths(paths)
                .setCallback(new PhotoPicker.PickerCallback() {
                    @Override
                    public void onPhotoPicked(String url) {

                    }

                    @Override
                    public void onPhotosPicked(boolean isCanceled, List<String> photos) {
                        // The picker returns the full selection, so the grid is cleared and
                        // refilled instead of appended to; a canceled or null result leaves it
                        // unchanged.
                        if (!isCanceled) {
                            if (photos != null) {
                                adapter.clearData();
                                adapter.addData(photos);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
                .start(getContext());
    }

    /**
     * Nothing opens for an empty grid. The builder's max count is set to the photo count, for
     * example 3 photos give max 3, and the context must be an Activity for the cast in start().
     */
    private void previewPhoto(int index) {
        int count = adapter.getDatas().size();
        if (count == 0) return;
        List<String> photoDatas = new ArrayList<>();
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            photoDatas.add(adapter.getDatas().get(i));
        }
        photoConfig.setMaxCount(adapter.getDatas().size())
                .setPaths(photoDatas)
                .setPosition(index)
                .setShowBar(true)
                .setTitle("")
                .start((Activity) getContext(), null);
    }

    /**
     * Allows dragging in all four directions and disables swiping, so onSwiped is never needed.
     */
    public class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
            // Moving from 2 to 5 swaps (2,3), (3,4) and (4,5), which carries the item to 5 and
            // shifts the items at 3 to 5 back by one; the reorder only shows if getDatas() is the
            // list the adapter draws from.
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(adapter.getDatas(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(adapter.getDatas(), i, i - 1);
                }
            }
            recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
            // The dragged item is marked selected while a drag is active, and clearView clears the
            // mark when the drag ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setSelected(true);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setSelected(false);
        }
    }

    /**
     * Puts spacing to the right of every column except the last, and above every row except the
     * first. With spanCount 5, positions 4 and 9 get no right offset and positions 0 to 4 get no
     * top offset.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spanCount;
        public int spacing;
        public Context context;

        public GridSpacingDecoration(Context context, int spanCount, int spacing) {
            this.context = context;
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // With exactly one item in the adapter, no offsets are applied.
            if (parent.getAdapter().getItemCount() == 1) return;
            int position = parent.getChildAdapterPosition(view);
            if ((position + 1) % spanCount != 0) {
                outRect.right = spacing;
            }
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    /**
     * Returns the adapter's list as-is, not a copy made here.
     */
    public List<String> getPickedPhoto() {
        return adapter.getDatas();
    }
}
