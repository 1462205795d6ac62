/*
 * Gives typed access to the views of the account_activity_choose_user_header layout, rooted in a
 * LinearLayout. The inflate overloads funnel into bind, which finds five child views by id in a
 * fixed order and builds an instance. If a view is absent, bind throws with the name of the first
 * id it could not find.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class ChooseUserHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView cameraView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView submitView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final CircleImageView userImage;

    /**
     * The constructor takes its views in lookup order, not field order. bind relies on this order
     * when it passes them by position.
     */
    public ChooseUserHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView submitView,
            @NonNull CircleImageView userImage, @NonNull ImageView cameraView,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootView;
        this.cameraView = cameraView;
        this.recyclerView = recyclerView;
        this.submitView = submitView;
        this.titleBar = titleBar;
        this.userImage = userImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChooseUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.account_activity_choose_user_header, parent, false);
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseUserHeaderBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Recording the name before each lookup lets a break report exactly the first view that
        // was null.
        missingId: {
            // Names follow the ids rather than the fields: a missing
            // choose_header_list_recycle_view is reported as chooseHeaderListRecycleView, not
            // recyclerView.
            missingId = "chooseHeaderListRecycleView";
            RecyclerView recyclerView = rootView.findViewById(R.id.choose_header_list_recycle_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "chooseHeaderSureSubmitView";
            TextView submitView = rootView.findViewById(R.id.choose_header_sure_submit_view);
            if (submitView == null) {
                break missingId;
            }

            missingId = "chooseUserImg";
            CircleImageView userImage = rootView.findViewById(R.id.choose_user_img);
            if (userImage == null) {
                break missingId;
            }

            missingId = "ivTakeCamera";
            ImageView cameraView = rootView.findViewById(R.id.iv_take_camera);
            if (cameraView == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all five views exist; a root that is not a LinearLayout throws
            // ClassCastException.
            return new ChooseUserHeaderBinding((LinearLayout) rootView, recyclerView, submitView,
                    userImage, cameraView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
