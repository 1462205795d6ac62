/*
 * Binds the video_layout_gesture_cover layout under a RelativeLayout root, exposing the
 * forwardContent and volumnContent containers, the title and tvVideoAdjust texts, and the
 * volumnIcon image with volumnProgressbar. bind resolves these six children in order and builds
 * the binding only when all of them exist. The first missing one ends the search with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class VideoLayoutGestureCoverBinding implements ViewBinding {

    @NonNull
    public final LinearLayout forwardContent;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvVideoAdjust;

    @NonNull
    public final LinearLayout volumnContent;

    @NonNull
    public final ImageView volumnIcon;

    @NonNull
    public final ProgressBar volumnProgressbar;

    public VideoLayoutGestureCoverBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout forwardContent, @NonNull TextView title, @NonNull TextView tvVideoAdjust, @NonNull LinearLayout volumnContent, @NonNull ImageView volumnIcon, @NonNull ProgressBar volumnProgressbar) {
        this.rootView = rootView;
        this.forwardContent = forwardContent;
        this.title = title;
        this.tvVideoAdjust = tvVideoAdjust;
        this.volumnContent = volumnContent;
        this.volumnIcon = volumnIcon;
        this.volumnProgressbar = volumnProgressbar;
    }

    @NonNull
    public static VideoLayoutGestureCoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static VideoLayoutGestureCoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets viewGroup for layout params but does not attach. addView does that
        // only when attachToParent is true, and it throws on a null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.video_layout_gesture_cover, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static VideoLayoutGestureCoverBinding bind(@NonNull View view) {
        // Starts as title because the title lookup, unlike the others, has no else branch; when it
        // fails, this value reaches the throw unchanged.
        String missingId = "title";
        LinearLayout forwardContent = (LinearLayout) view.findViewById(R.id.forward_content);
        if (forwardContent != null) {
            // Looked up under androidx.media.R.id.title rather than the app's R, so the TextView
            // in this layout must use that library id.
            TextView title = (TextView) view.findViewById(androidx.media.R.id.title);
            if (title != null) {
                TextView tvVideoAdjust = (TextView) view.findViewById(R.id.tv_video_adjust);
                if (tvVideoAdjust != null) {
                    LinearLayout volumnContent = (LinearLayout) view.findViewById(R.id.volumn_content);
                    if (volumnContent != null) {
                        ImageView volumnIcon = (ImageView) view.findViewById(R.id.volumn_icon);
                        if (volumnIcon != null) {
                            ProgressBar volumnProgressbar = (ProgressBar) view.findViewById(R.id.volumn_progressbar);
                            if (volumnProgressbar != null) {
                                // The RelativeLayout cast of the root runs only after all six
                                // lookups succeed.
                                return new VideoLayoutGestureCoverBinding((RelativeLayout) view, forwardContent, title, tvVideoAdjust, volumnContent, volumnIcon, volumnProgressbar);
                            }
                            // No else is needed here: the inner if returns when the progress bar
                            // exists, so this line runs only when it is missing.
                            missingId = "volumnProgressbar";
                        } else {
                            missingId = "volumnIcon";
                        }
                    } else {
                        missingId = "volumnContent";
                    }
                } else {
                    missingId = "tvVideoAdjust";
                }
            }
        } else {
            missingId = "forwardContent";
        }
        // For example, a missing volumn_icon yields "Missing required view with ID: volumnIcon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
