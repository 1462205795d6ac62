/*
 * Backs a grid of chosen picture paths with an optional leading add tile. The data list, maxCount,
 * itemSize, mContext and countListener are inherited from BaseGridAdapter. While fewer than
 * maxCount paths are held, position 0 is the add tile and every data position is shifted by
 * getAddCount. Once the list reaches maxCount, the add tile disappears and positions map one to
 * one onto the data. Each picture has a delete button that removes its entry and redraws the whole
 * grid. A tap on the picture reports the adapter position to countListener.
 */
package app.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.common.BaseGridAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * 图片选择控件.
 */
public class PickerGridAdapter extends BaseGridAdapter {

    private static final int TYPE_DATA = 1;
    private static final int TYPE_ADD = 2;
    public View.OnClickListener addClickListener;

    public PickerGridAdapter(Context context, int maxCount, int spanCount, int space) {
        super(context, maxCount, spanCount, space);
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 9: 3 paths give 4 items (the add tile plus 3 pictures), while 9
        // paths give 9 items and no add tile.
        if (getDatas().size() >= maxCount) {
            return getDatas().size();
        } else {
            return getDatas().size() + getAddCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile only exists below the cap, and then always at position 0.
        if (getDatas().size() >= maxCount) {
            return TYPE_DATA;
        } else if (position == 0) {
            return TYPE_ADD;
        } else {
            return TYPE_DATA;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADD:
                View addView = LayoutInflater.from(mContext).inflate(
                        getAddLayoutId(), parent, false);
                addView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
                return new AddViewHolder(addView);

            case TYPE_DATA:
                View itemView = LayoutInflater.from(mContext).inflate(
                        getItemLayoutId(), parent, false);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
                return new ItemViewHolder(itemView);

            default:
                break;
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            // The add tile only gets the listener set through setAddClickListener; if none was
            // set, a click on the tile does nothing.
            holder.itemView.setOnClickListener(addClickListener);
        } else if (holder instanceof ItemViewHolder) {
            final ImageView imageView = holder.itemView.findViewById(R.id.image_picture);
            final ImageView deleteView = holder.itemView.findViewById(R.id.image_delete);

            deleteView.setOnClickListener(v -> {
                // The data index is read from the tag at click time. The tag is rewritten on every
                // bind, so the removal hits the entry this view currently shows.
                int curIndex = (int) v.getTag();
                getDatas().remove(curIndex);
                // A full refresh rebinds every cell. That rewrites each delete tag after the
                // indices shift, and brings the add tile back once the list drops below maxCount.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            imageView.setOnClickListener(v -> {
                if (countListener != null) {
                    // Passes the adapter position, not the data index, so while the add tile is
                    // present the listener receives the data index plus 1.
                    countListener.onCountChanged(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            String path = getItem(position);
            RequestManager imageLoader = Glide.with(mContext);

            imageLoader.load(new File(path))
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .override(itemSize, itemSize)
                    .placeholder(R.mipmap.default_photo_image)
                    .error(R.mipmap.default_photo_image)
                    .into(imageView);

            if (getDatas().size() >= maxCount) {
                // 如果数据与加入框相加已经超过了最大数目，则删除没有偏移值
                deleteView.setTag(position);
            } else {
                // Example with the add tile present: position 3 shows data index 2. Math.max keeps
                // the tag from going below 0.
                deleteView.setTag(Math.max(position - getAddCount(), 0));
            }
        }
    }

    @Nullable
    @Override
    public String getItem(int position) {
        // Uses the same offset rule as the delete tag, so the picture shown and the entry deleted
        // always match.
        if (getDatas().size() >= maxCount) {
            return super.getItem(position);
        } else {
            return super.getItem(Math.max(position - getAddCount(), 0));
        }
    }

    public void setAddClickListener(View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.widget_select_picture_item;
    }

    public int getAddLayoutId() {
        return R.layout.widget_picture_add_item;
    }

    /**
     * Used as the position offset in getItemCount, getItem and the delete tags. getItemViewType
     * still treats only position 0 as the add tile.
     */
    public int getAddCount() {
        return 1;
    }

    /**
     * 添加图片按钮的 ViewHolder
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
