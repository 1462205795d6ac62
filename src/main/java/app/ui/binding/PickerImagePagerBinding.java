/*
 * Holds final references to the root RelativeLayout of the __picker_picker_fragment_image_pager
 * layout and five of its children, including a HackyViewPager and a check indicator. inflate
 * creates the tree and passes its root to bind. bind checks each child in order and throws a
 * NullPointerException naming the first absent id. It then builds the binding from the cast root
 * and the found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;

public final class PickerImagePagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Kept as a plain View, so any view type at bottom_nav is accepted.
     */
    @NonNull
    public final View bottomNavView;
    @NonNull
    public final TextView checkText;
    /**
     * Looked up by the id check_view, not check_layout. A failure is reported as checkView, which
     * is the name to search for in the layout.
     */
    @NonNull
    public final RelativeLayout checkLayout;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final HackyViewPager photoPager;

    public PickerImagePagerBinding(@NonNull RelativeLayout rootLayout,
                                   @NonNull View bottomNavView,
                                   @NonNull TextView checkText,
                                   @NonNull RelativeLayout checkLayout,
                                   @NonNull ImageView selectedImage,
                                   @NonNull HackyViewPager photoPager) {
        this.rootLayout = rootLayout;
        this.bottomNavView = bottomNavView;
        this.checkText = checkText;
        this.checkLayout = checkLayout;
        this.selectedImage = selectedImage;
        this.photoPager = photoPager;
    }

    @NonNull
    public static PickerImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        // attachToRoot is false so the returned view is this layout's root. The manual addView
        // runs only when attached is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.__picker_picker_fragment_image_pager, parent, false);
        if (attached) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PickerImagePagerBinding bind(@NonNull View rootView) {
        String missingId;
        View view = rootView.findViewById(R.id.bottom_nav);
        if (view == null) {
            missingId = "bottomNav";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView checkView = rootView.findViewById(R.id.check_text);
        if (checkView == null) {
            missingId = "checkText";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RelativeLayout relativeLayout = rootView.findViewById(R.id.check_view);
        if (relativeLayout == null) {
            missingId = "checkView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView selectedImage = rootView.findViewById(R.id.v_selected);
        if (selectedImage == null) {
            missingId = "vSelected";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout must declare com.lorlanex.android.platform.widgets.HackyViewPager or a
        // subclass at vp_photos, or the assignment throws ClassCastException.
        HackyViewPager photoPager = rootView.findViewById(R.id.vp_photos);
        if (photoPager == null) {
            missingId = "vpPhotos";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a RelativeLayout or this cast throws ClassCastException.
        return new PickerImagePagerBinding((RelativeLayout) rootView, view, checkView, relativeLayout, selectedImage, photoPager);
    }
}
