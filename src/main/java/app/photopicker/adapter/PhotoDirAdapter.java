/*
 * Lists photo albums in an adapter-backed list, binding each PhotoDirectory to a row with its
 * cover thumbnail, name and photo count. Rows are recycled through the view tag. A row is only
 * inflated, and given a new DirViewHolder, when no convertView is supplied; otherwise the stored
 * holder is reused and rebound. Images load through the Glide RequestManager passed in, so the
 * loads follow that manager's lifecycle.
 */
package app.photopicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.apps.R;

import com.bumptech.glide.RequestManager;

import app.photopicker.directory.PhotoDirectory;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册目录列表适配器
 */
public class PhotoDirAdapter extends BaseAdapter {

    public RequestManager glide;
    public List<PhotoDirectory> directories = new ArrayList<>();

    public PhotoDirAdapter(RequestManager glide, List<PhotoDirectory> directories) {
        // Keeps the caller's list itself, so changes to it show up after notifyDataSetChanged.
        this.directories = directories;
        this.glide = glide;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public long getItemId(int position) {
        return directories.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DirViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.__picker_item_directory, parent, false);
            holder = new DirViewHolder(convertView);
            // Storing the holder in the tag lets later getView calls skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (DirViewHolder) convertView.getTag();
        }

        PhotoDirectory directory = directories.get(position);
        holder.bind(directory);
        return convertView;
    }

    @Override
    public PhotoDirectory getItem(int position) {
        return directories.get(position);
    }

    public class DirViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView countView;

        public DirViewHolder(View rootView) {
            coverView = rootView.findViewById(R.id.iv_dir_cover);
            nameView = rootView.findViewById(R.id.tv_dir_name);
            countView = rootView.findViewById(R.id.tv_dir_count);
        }

        public void bind(PhotoDirectory directory) {
            // thumbnail(0.1f) shows a tenth-size version first; dontAnimate skips the transition
            // each time a recycled row is rebound.
            glide.load(directory.getCoverPath())
                    .dontAnimate()
                    .thumbnail(0.1f)
                    .into(coverView);
            nameView.setText(directory.getName());
            // The count is the size of the directory's photo list at bind time, formatted with the
            // picker_image_count string.
            countView.setText(countView.getContext().getString(
                    R.string.picker_image_count, directory.getPhotos().size()));
        }
    }
}
