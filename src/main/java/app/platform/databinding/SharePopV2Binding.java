/*
 * Binds the second share-popup window layout, whose RelativeLayout root holds a background image,
 * top and bottom containers, a RecyclerView, a NestedScrollView, a header content layout and a
 * cancel TextView. inflate builds the tree, using the parent only for layout params, attaches it
 * on request and passes it to bind. bind resolves seven IDs in a fixed order, and any absence ends
 * in a NullPointerException naming that view, so a returned binding has every field set.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class SharePopV2Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final FrameLayout layoutTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout shareHeaderContentLayout;

    @NonNull
    public final TextView tvCancel;

    public SharePopV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
            @NonNull LinearLayout layoutBottom, @NonNull FrameLayout layoutTop,
            @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout shareHeaderContentLayout, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.shareHeaderContentLayout = shareHeaderContentLayout;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharePopV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePopV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the window's root instead of the
        // parent; the addView call below then needs parent to be non-null.
        View root = inflater.inflate(R.layout.platform_window_share_pop_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePopV2Binding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported when it is missing.
        String missingId;
        // Each lookup first sets missingId and then breaks out on null; for example, a missing
        // recycler_view after the first three were found leaves missingId as recyclerView.
        missingId: {
            // The name reported for this step is ivBg, from the ID iv_bg, while the field it fills
            // is bgImage, so the error message and the field name differ here.
            missingId = "ivBg";
            ImageView bgImage = (ImageView) rootView.findViewById(R.id.iv_bg);
            if (bgImage == null) {
                break missingId;
            }

            missingId = "layoutBottom";
            LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(R.id.layout_bottom);
            if (layoutBottom == null) {
                break missingId;
            }

            missingId = "layoutTop";
            // The same layout_top ID is cast to ConstraintLayout in NotificationTipsBinding; each
            // binding checks only its own layout, so the types need not agree.
            FrameLayout layoutTop = (FrameLayout) rootView.findViewById(R.id.layout_top);
            if (layoutTop == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "scrollView";
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
            if (scrollView == null) {
                break missingId;
            }

            missingId = "shareHeaderContentLayout";
            LinearLayout shareHeaderContentLayout =
                    (LinearLayout) rootView.findViewById(R.id.share_header_content_layout);
            if (shareHeaderContentLayout == null) {
                break missingId;
            }

            missingId = "tvCancel";
            TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            // All seven views exist by this point; a root that is not a RelativeLayout fails the
            // cast with ClassCastException.
            return new SharePopV2Binding((RelativeLayout) rootView, bgImage, layoutBottom, layoutTop,
                    recyclerView, scrollView, shareHeaderContentLayout, tvCancel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
