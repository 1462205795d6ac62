/*
 * Binds the item_news_small_img layout into typed fields: a constraint barrier, two dividers, a
 * cover image, and the author, title, read count and time texts, under a ConstraintLayout root.
 * bind is the only place the views are resolved, reached directly or through either inflate
 * overload. It returns a binding only when all eight children exist, and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.canvasbg.widget.CanvasImageView;

public final class NewsSmallImgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A Barrier is a ConstraintLayout helper that is still a View, so findViewById can return it;
     * it is held here like the other children.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * divider and viewBottomDivider are both plain Views under separate ids, divider and
     * view_bottom_divider, and each is reported under its own name when missing.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CanvasImageView ivCoverImg;

    @NonNull
    public final TextView tvAuthorName;

    @NonNull
    public final TextView tvNewsTitle;

    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final CanvasTextView tvVideoTime;

    @NonNull
    public final View viewBottomDivider;

    /**
     * Assigns the views as given with no checks; only bind verifies they are non-null.
     */
    public NewsSmallImgBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier, @NonNull View divider, @NonNull CanvasImageView ivCoverImg, @NonNull TextView tvAuthorName, @NonNull TextView tvNewsTitle, @NonNull TextView tvReadCount, @NonNull CanvasTextView tvVideoTime, @NonNull View viewBottomDivider) {
        this.root = root;
        this.barrier = barrier;
        this.divider = divider;
        this.ivCoverImg = ivCoverImg;
        this.tvAuthorName = tvAuthorName;
        this.tvNewsTitle = tvNewsTitle;
        this.tvReadCount = tvReadCount;
        this.tvVideoTime = tvVideoTime;
        this.viewBottomDivider = viewBottomDivider;
    }

    @NonNull
    public static NewsSmallImgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static NewsSmallImgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false, so only attachToParent decides whether addView
        // attaches the view, and that path needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_news_small_img, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static NewsSmallImgBinding bind(@NonNull View view) {
        // Starts as the last lookup's name, since that failure path has no else branch of its own.
        String missingId = "viewBottomDivider";
        View divider;
        View viewBottomDivider;
        CanvasImageView ivCoverImg;
        TextView tvAuthorName;
        TextView tvNewsTitle;
        TextView tvReadCount;
        CanvasTextView tvVideoTime;
        // The barrier id comes from com.velrono.data.R, not the app's R. Lookups run in a fixed
        // order and stop at the first view not found, so only that one is reported.
        Barrier barrier = (Barrier) view.findViewById(com.velrono.data.R.id.barrier);
        if (barrier != null) {
            divider = view.findViewById(R.id.divider);
            if (divider != null) {
                ivCoverImg = (CanvasImageView) view.findViewById(R.id.iv_cover_img);
                if (ivCoverImg != null) {
                    tvAuthorName = (TextView) view.findViewById(R.id.tv_author_name);
                    if (tvAuthorName != null) {
                        tvNewsTitle = (TextView) view.findViewById(R.id.tv_news_title);
                        if (tvNewsTitle != null) {
                            tvReadCount = (TextView) view.findViewById(R.id.tv_read_count);
                            if (tvReadCount != null) {
                                tvVideoTime = (CanvasTextView) view.findViewById(R.id.tv_video_time);
                                if (tvVideoTime != null) {
                                    viewBottomDivider = view.findViewById(R.id.view_bottom_divider);
                                    if (viewBottomDivider != null) {
                                        // The root cast to ConstraintLayout happens only after all
                                        // eight lookups, so a wrong root type shows up as a
                                        // ClassCastException here rather than as a missing-view
                                        // error.
                                        return new NewsSmallImgBinding((ConstraintLayout) view, barrier, divider, ivCoverImg, tvAuthorName, tvNewsTitle, tvReadCount, tvVideoTime, viewBottomDivider);
                                    }
                                } else {
                                    missingId = "tvVideoTime";
                                }
                            } else {
                                missingId = "tvReadCount";
                            }
                        } else {
                            missingId = "tvNewsTitle";
                        }
                    } else {
                        missingId = "tvAuthorName";
                    }
                } else {
                    missingId = "ivCoverImg";
                }
            } else {
                missingId = "divider";
            }
        } else {
            missingId = "barrier";
        }
        // For example, a layout with every view but iv_cover_img passes the barrier and divider
        // checks, sets missingId to ivCoverImg, and throws with that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root field, the same ConstraintLayout that bind received.
        return this.root;
    }
}
