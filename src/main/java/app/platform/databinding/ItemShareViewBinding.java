/*
 * View binding for the item_share_view layout. It holds the root LinearLayout and its icon and
 * name views. inflate creates the layout and then hands the root to bind, which looks up both
 * child views by id and fails fast if either is absent.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

/**
 * Binds R.layout.item_share_view, one share-channel cell of SharePopWindowV2: the channel icon above its name.
 */
public final class ItemShareViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    public ItemShareViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout's own root, not the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.item_share_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, despite the Nullable
            // annotation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareViewBinding bind(@NonNull View rootView) {
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        // If both views are missing, the message names only ivIcon.
        if (ivIcon == null || tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(ivIcon == null ? "ivIcon" : "tvName"));
        }
        // The root must be the LinearLayout of the layout; any other view type causes a
        // ClassCastException here.
        return new ItemShareViewBinding((LinearLayout) rootView, ivIcon, tvName);
    }
}
