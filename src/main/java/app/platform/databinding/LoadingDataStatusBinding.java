/*
 * Resolves the six child views of the loading-status widget layout: a guideline, an error image
 * and its description, a progress bar inside its container, and a no-data ConstraintLayout.
 * inflate creates the tree with a ConstraintLayout root, and bind checks every child by ID in a
 * fixed order, so a returned binding never holds a null reference. A root of any other type fails
 * the cast in bind.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class LoadingDataStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivErrorPage;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final ConstraintLayout rlNoData;

    @NonNull
    public final TextView tvErrorPageDesc;

    public LoadingDataStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull ImageView ivErrorPage,
            @NonNull LinearLayout llProgressContainer, @NonNull ProgressBar loadingProgressBar,
            @NonNull ConstraintLayout rlNoData, @NonNull TextView tvErrorPageDesc) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivErrorPage = ivErrorPage;
        this.llProgressContainer = llProgressContainer;
        this.loadingProgressBar = loadingProgressBar;
        this.rlNoData = rlNoData;
        this.tvErrorPageDesc = tvErrorPageDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDataStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDataStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs; if
        // the inflater had attached it, the parent would come back instead.
        View root = inflater.inflate(R.layout.platfrom_widget_loading_data_status_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDataStatusBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported when it is missing.
        String missingId;
        // The labeled block lets every lookup share one failure exit; missingId is set before each
        // search, so the exit reports the step that failed.
        missingId: {
            // The name reported here is guideView, taken from the ID, while the field it fills is
            // called guideline, so an error message names guideView.
            missingId = "guideView";
            Guideline guideline = (Guideline) rootView.findViewById(R.id.guide_view);
            if (guideline == null) {
                break missingId;
            }

            missingId = "ivErrorPage";
            ImageView ivErrorPage = (ImageView) rootView.findViewById(R.id.iv_error_page);
            if (ivErrorPage == null) {
                break missingId;
            }

            missingId = "llProgressContainer";
            LinearLayout llProgressContainer =
                    (LinearLayout) rootView.findViewById(R.id.ll_progress_container);
            if (llProgressContainer == null) {
                break missingId;
            }

            missingId = "loadingProgressBar";
            ProgressBar loadingProgressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress_bar);
            if (loadingProgressBar == null) {
                break missingId;
            }

            // rl_no_data is cast to ConstraintLayout, so the view carrying that ID must be one or
            // a subclass, or the cast throws ClassCastException.
            missingId = "rlNoData";
            ConstraintLayout rlNoData = (ConstraintLayout) rootView.findViewById(R.id.rl_no_data);
            if (rlNoData == null) {
                break missingId;
            }

            missingId = "tvErrorPageDesc";
            TextView tvErrorPageDesc = (TextView) rootView.findViewById(R.id.tv_error_page_desc);
            if (tvErrorPageDesc == null) {
                break missingId;
            }

            // Reached only after all six checks pass; for example, if rl_no_data were missing,
            // control would jump past this line with missingId equal to rlNoData.
            return new LoadingDataStatusBinding((ConstraintLayout) rootView, guideline, ivErrorPage,
                    llProgressContainer, loadingProgressBar, rlNoData, tvErrorPageDesc);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
