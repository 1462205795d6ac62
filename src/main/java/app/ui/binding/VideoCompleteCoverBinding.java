/*
 * Inflates a video completion cover layout and binds its avatar background image and a FrameLayout
 * completion button to final fields. The inflate overloads route through bind, which checks
 * avatar_bg and then complete_btn and throws naming the first missing one, so a returned holder
 * always has both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class VideoCompleteCoverBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatarBg;

    /**
     * Typed as FrameLayout, so the view under complete_btn must be one, not a Button, or the
     * implicit cast in bind throws.
     */
    @NonNull
    public final FrameLayout completeBtn;

    public VideoCompleteCoverBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarBg,
            @NonNull FrameLayout completeBtn) {
        this.root = root;
        this.avatarBg = avatarBg;
        this.completeBtn = completeBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoCompleteCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCompleteCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below attaches the root and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.common_video_complete_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCompleteCoverBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            ImageView avatarBg = rootView.findViewById(R.id.avatar_bg);
            if (avatarBg == null) {
                missingId = "avatarBg";
                break missingId;
            }
            FrameLayout completeBtn = rootView.findViewById(R.id.complete_btn);
            if (completeBtn == null) {
                missingId = "completeBtn";
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to pass.
            return new VideoCompleteCoverBinding((ConstraintLayout) rootView, avatarBg,
                    completeBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
