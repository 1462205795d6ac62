/*
 * Binds the item_index_recommend_flash layout to typed fields for three TextViews inside a
 * CanvasLine root. inflate creates the tree without attaching it, adds it when asked, and calls
 * bind. bind finds tv_flash1, tv_flash2 and tv_flash3 in that order and throws
 * NullPointerException with the name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasLine;

/**
 * Binding whose root is a CanvasLine holding three required TextViews.
 */
public final class RecommendFlashBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as CanvasLine rather than View, so callers reach CanvasLine
     * members without casting.
     */
    @NonNull
    public final CanvasLine rootView;

    @NonNull
    public final TextView tvFlash1;

    @NonNull
    public final TextView tvFlash2;

    @NonNull
    public final TextView tvFlash3;

    public RecommendFlashBinding(@NonNull CanvasLine rootView, @NonNull TextView tvFlash1,
            @NonNull TextView tvFlash2, @NonNull TextView tvFlash3) {
        this.rootView = rootView;
        this.tvFlash1 = tvFlash1;
        this.tvFlash2 = tvFlash2;
        this.tvFlash3 = tvFlash3;
    }

    @Override
    @NonNull
    public CanvasLine getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendFlashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendFlashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's root is returned rather than the parent, which the cast in bind depends on;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_index_recommend_flash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendFlashBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when the block is left by break
        String missingId;
        lookup: {
            missingId = "tvFlash1";
            TextView tvFlash1 = rootView.findViewById(R.id.tv_flash1);
            if (tvFlash1 == null) {
                break lookup;
            }

            missingId = "tvFlash2";
            TextView tvFlash2 = rootView.findViewById(R.id.tv_flash2);
            if (tvFlash2 == null) {
                break lookup;
            }

            missingId = "tvFlash3";
            // For example, a tree with tv_flash1 and tv_flash3 but no tv_flash2 breaks out at the
            // second check, so the message reads "Missing required view with ID: tvFlash2" and
            // tv_flash3 is never searched.
            TextView tvFlash3 = rootView.findViewById(R.id.tv_flash3);
            if (tvFlash3 == null) {
                break lookup;
            }

            // Throws ClassCastException if rootView is not a CanvasLine.
            return new RecommendFlashBinding((CanvasLine) rootView, tvFlash1, tvFlash2,
                    tvFlash3);
        }
        // Every break is preceded by an assignment to missingId, so the message always names a
        // view and never an unset value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
