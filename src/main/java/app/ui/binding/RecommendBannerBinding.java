/*
 * Binds item_index_recommend_banner_view, whose root is a CanvasImageView, and one required
 * CanvasImageView found by the id image. inflate builds the tree and passes it to bind, which
 * makes its single check directly and throws without a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasImageView;

public final class RecommendBannerBinding implements ViewBinding {
    @NonNull
    public final CanvasImageView rootView;

    @NonNull
    public final CanvasImageView image;

    public RecommendBannerBinding(@NonNull CanvasImageView rootView,
            @NonNull CanvasImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public CanvasImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false hands bind the root itself rather than the parent;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_index_recommend_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendBannerBinding bind(@NonNull View rootView) {
        // View.findViewById also matches the view it is called on, so if the root itself carries
        // this id, image and rootView are the same object.
        CanvasImageView image = rootView.findViewById(com.velrono.data.R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("image"));
        }

        // The root is cast only after the lookup succeeds, so a root of another type throws
        // ClassCastException here.
        return new RecommendBannerBinding((CanvasImageView) rootView, image);
    }
}
