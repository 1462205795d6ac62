/*
 * Binds one item_news_video layout, whose ConstraintLayout root is stored in a field named root
 * rather than rootView. Inflating goes through bind, which resolves seven children in order: the
 * itemVideoView frame, author, image, title, read count and time texts, and a bottom divider. It
 * returns them all in a new binding, or throws a NullPointerException naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.canvasbg.widget.CanvasImageView;

public final class ItemNewsVideoBinding implements ViewBinding {
    /**
     * The same object that getRoot returns, filled from the view handed to bind and cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout itemVideoView;

    @NonNull
    public final TextView tvAuthorName;

    /**
     * Typed CanvasImageView, and the lookup casts to that class, so the view under tv_news_img
     * must be that widget or bind fails with a ClassCastException.
     */
    @NonNull
    public final CanvasImageView tvNewsImg;

    @NonNull
    public final TextView tvNewsTitle;

    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final CanvasTextView tvVideoTime;

    /**
     * Kept as a plain View with no cast, so the layout may use any view class under
     * view_bottom_divider.
     */
    @NonNull
    public final View viewBottomDivider;

    public ItemNewsVideoBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout itemVideoView, @NonNull TextView tvAuthorName, @NonNull CanvasImageView tvNewsImg, @NonNull TextView tvNewsTitle, @NonNull TextView tvReadCount, @NonNull CanvasTextView tvVideoTime, @NonNull View viewBottomDivider) {
        this.root = root;
        this.itemVideoView = itemVideoView;
        this.tvAuthorName = tvAuthorName;
        this.tvNewsImg = tvNewsImg;
        this.tvNewsTitle = tvNewsTitle;
        this.tvReadCount = tvReadCount;
        this.tvVideoTime = tvVideoTime;
        this.viewBottomDivider = viewBottomDivider;
    }

    @NonNull
    public static ItemNewsVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemNewsVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. A true attachToParent
        // with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.item_news_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNewsVideoBinding bind(@NonNull View view) {
        // Starts as the name of the last lookup; that lookup's failure has no else branch, so this
        // value reaches the throw unchanged.
        String missingId = "viewBottomDivider";
        // The found views are declared ahead of the nested checks, but each is assigned only on
        // the path that reaches its lookup.
        View viewBottomDivider;
        CanvasTextView tvVideoTime;
        TextView tvReadCount;
        TextView tvNewsTitle;
        CanvasImageView tvNewsImg;
        TextView tvAuthorName;
        FrameLayout itemVideoView = (FrameLayout) view.findViewById(R.id.item_video_view);
        if (itemVideoView != null) {
            tvAuthorName = (TextView) view.findViewById(R.id.tv_author_name);
            if (tvAuthorName != null) {
                tvNewsImg = (CanvasImageView) view.findViewById(R.id.tv_news_img);
                if (tvNewsImg != null) {
                    tvNewsTitle = (TextView) view.findViewById(R.id.tv_news_title);
                    if (tvNewsTitle != null) {
                        tvReadCount = (TextView) view.findViewById(R.id.tv_read_count);
                        if (tvReadCount != null) {
                            tvVideoTime = (CanvasTextView) view.findViewById(R.id.tv_video_time);
                            if (tvVideoTime != null) {
                                viewBottomDivider = view.findViewById(R.id.view_bottom_divider);
                                if (viewBottomDivider != null) {
                                    // Runs only after all seven lookups succeed; the root cast to
                                    // ConstraintLayout happens here, last.
                                    return new ItemNewsVideoBinding((ConstraintLayout) view, itemVideoView, tvAuthorName, tvNewsImg, tvNewsTitle, tvReadCount, tvVideoTime, viewBottomDivider);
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
                    missingId = "tvNewsImg";
                }
            } else {
                missingId = "tvAuthorName";
            }
        } else {
            missingId = "itemVideoView";
        }
        // For example, a missing tv_read_count after four successful lookups gives "Missing
        // required view with ID: tvReadCount".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
