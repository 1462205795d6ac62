/*
 * Feeds a RecyclerView grid with the photos of one selected album, led by a camera tile when
 * enabled and the first album is shown. Every count, bind and update goes through
 * getCurrentPhotos. That method flags the current PhotoDirectory as selected, unflags the previous
 * one and publishes the album's photos to the shared SelectionManager. Selection toggling is
 * delegated to SelectionManager.toggleSelection, and a cell flips its selected and cover states
 * only when the toggle is accepted. A tap on the image reports to the OnPhotoClickListener in
 * multi-select mode, or acts as a tap on the select button in single mode. Cell size is the screen
 * width divided by the column count.
 */
package app.photopicker.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.photopicker.entity.Photo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.RequestManager;

import app.photopicker.directory.PhotoDirectory;
import app.photopicker.listener.OnPhotoClickListener;
import app.photopicker.selection.SelectionManager;

import java.io.File;
import java.util.List;

/**
 * 相册图片网格适配器
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {
    public static final int DEFAULT_COLUMN_COUNT = 3;
    /**
     * The two type values only need to differ from each other for RecyclerView to keep the cell
     * kinds apart.
     */
    public static final int TYPE_CAMERA = 100;
    public static final int TYPE_PHOTO = 101;

    public RequestManager glide;
    public OnPhotoClickListener itemClickListener = null;  // 图片点击事件
    public View.OnClickListener cameraClickListener = null;
    public boolean showCamera = true; // 是否显示相机项
    public boolean multiSelect = true; // 是否可多选
    public Context context;

    public int columnCount = DEFAULT_COLUMN_COUNT; // 列表列数
    public int itemWidth; // Item宽度
    public List<PhotoDirectory> directories; // 相册目录
    public LayoutInflater inflater;
    /**
     * Index 0 is also the only album that can show the camera tile.
     */
    public int currentDirIndex = 0; // 当前选中的目录
    public PhotoDirectory currentDir;

    public PhotoGridAdapter(Context context, RequestManager glide, List<PhotoDirectory> directories) {
        this.context = context;
        this.directories = directories;
        this.glide = glide;
        this.inflater = LayoutInflater.from(context);

        // Sizes cells for the default 3 columns; the four-argument constructor then recomputes the
        // size for its own column count.
        computeItemWidth(context, columnCount);
    }

    /**
     * PhotoGridAdapter
     *
     * @param context     Context
     * @param glide       Glide
     * @param directories 相册目录
     * @param column      列数
     */
    public PhotoGridAdapter(Context context, RequestManager glide, List<PhotoDirectory> directories, int column) {
        // Delegates to the three-argument form, then replaces its default cell width using the
        // given column count.
        this(context, glide, directories);

        computeItemWidth(context, column);
    }

    @Override
    public int getItemCount() {
        // An empty album list yields 0 without calling getCurrentPhotos, which would index into
        // that empty list. Example: a first album with 5 photos and the camera on gives 6 items.
        int count = directories.size() == 0 ? 0 : getCurrentPhotos().size();
        return hasCameraItem() ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // The camera tile only ever sits at position 0, and only while hasCameraItem holds.
        return hasCameraItem() && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.__picker_item_photo, parent, false);

        final PhotoViewHolder holder = new PhotoViewHolder(view);
        // Camera cells hide the selection marker and get their click handler once, here.
        // onBindViewHolder only changes their scale type.
        if (viewType == TYPE_CAMERA) {
            // 拍照
            PhotoViewHolder.getSelectedView(holder).setVisibility(View.GONE);
            PhotoViewHolder.getPhotoView(holder).setScaleType(ImageView.ScaleType.CENTER);
            PhotoViewHolder.getPhotoView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (cameraClickListener != null) {
                        cameraClickListener.onClick(v);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_PHOTO) {
            PhotoViewHolder.getPhotoView(holder).setScaleType(ImageView.ScaleType.CENTER_CROP);

            List<Photo> currentPhotos = getCurrentPhotos();
            Photo photo;
            // Shifts by one past the camera tile, so position 1 shows photo 0.
            if (hasCameraItem()) {
                photo = currentPhotos.get(position - 1);
            } else {
                photo = currentPhotos.get(position);
            }
            glide.load(new File(photo.getPath()))
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .override(itemWidth, itemWidth)
                    .placeholder(R.drawable.__picker_default_weixin)
                    .error(R.mipmap.__picker_ic_broken_image_black_48dp)
                    .into(PhotoViewHolder.getPhotoView(holder));
            // Selection is read from the Photo itself, so the state survives view recycling.
            boolean isSelected = photo.isSelected();

            PhotoViewHolder.getSelectedView(holder).setSelected(isSelected);
            PhotoViewHolder.getCoverView(holder).setSelected(isSelected);

            PhotoViewHolder.getPhotoView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // 回调
                    if (itemClickListener != null) {
                        // Reads the live adapter position at click time, because the position
                        // captured at bind may be stale after inserts or removals.
                        int position = holder.getAdapterPosition();
                        if (multiSelect) {
                            itemClickListener.onItemClick(v, position, hasCameraItem());
                        } else {
                            // In single-select mode, a tap on the image runs the select button's
                            // toggle handler below.
                            PhotoViewHolder.getSelectedView(holder).performClick();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            final Photo clickedPhoto = photo;
            PhotoViewHolder.getSelectedView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The cell only changes when toggleSelection returns true; on false, nothing
                    // here is updated.
                    if (SelectionManager.getInstance().toggleSelection(context, clickedPhoto)) {
                        // Copies the new state to an equal but distinct Photo in the current
                        // album's list, if there is one.
                        updatePhoto(clickedPhoto);
                        // Flips the view from its own current state; this matches the Photo
                        // because the bind above set both from the same value.
                        v.setSelected(!v.isSelected());
                        PhotoViewHolder.getCoverView(holder).setSelected(v.isSelected());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // 拍照
            PhotoViewHolder.getPhotoView(holder).setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public void onViewRecycled(PhotoViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 图片项
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public View selectedView;
        public View coverView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            selectedView = itemView.findViewById(R.id.v_selected);
            coverView = itemView.findViewById(R.id.cover);
        }

        public static View getSelectedView(PhotoViewHolder holder) {
            return holder.selectedView;
        }

        public static ImageView getPhotoView(PhotoViewHolder holder) {
            return holder.photoView;
        }

        public static View getCoverView(PhotoViewHolder holder) {
            return holder.coverView;
        }
    }

    /**
     * Stores the index as given; getCurrentPhotos later clamps any index past the end to the last
     * album.
     */
    public void setCurrentDir(int index) {
        if (index >= directories.size()) {
            currentDirIndex = directories.size() - 1;
        }
        currentDirIndex = index;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /**
     * 获得选中目录中的图片
     */
    private List<Photo> getCurrentPhotos() {
        // Keeps one album flagged at a time by clearing the previous one before flagging the
        // current one.
        if (currentDir != null) {
            currentDir.setSelected(false);
        }
        // Example: index 7 with 4 albums is clamped to 3.
        if (currentDirIndex >= directories.size()) {
            currentDirIndex = directories.size() - 1;
        }
        currentDir = directories.get(currentDirIndex);
        currentDir.setSelected(true);
        // Each call replaces SelectionManager's current photos with this album's list, so counting
        // and binding also keep it in step.
        SelectionManager.getInstance().setCurrentPhotos(currentDir.getPhotos());
        return currentDir.getPhotos();
    }

    /**
     * 根据列数计算缩放尺寸
     *
     * @param context Context
     * @param column  列数
     */
    private void computeItemWidth(Context context, int column) {
        columnCount = column;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        // Integer division with no spacing subtracted; for example, 1080 px over 3 columns gives
        // 360 px cells.
        itemWidth = widthPixels / column;
    }

    /**
     * 更新
     */
    public int updatePhoto(Photo photo) {
        List<Photo> photos = getCurrentPhotos();
        // The lookup uses Photo.equals, so a different object that compares equal is still found.
        int index = photos.indexOf(photo);
        if (index < 0) { // 未找到
            // Returns 0 both when the photo is not found and when it is found at index 0.
            return 0;
        }
        Photo photo1 = photos.get(index);
        // If the found element is the very same object, its state already matches, so nothing is
        // copied.
        if (photo1 != photo) {
            photo1.setSelected(photo.isSelected());
        }
        return index;
    }

    public void setItemClickListener(OnPhotoClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCameraClickListener(View.OnClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * The camera tile needs both the flag and the first album being current.
     */
    public boolean hasCameraItem() {
        return showCamera && currentDirIndex == 0;
    }
}
