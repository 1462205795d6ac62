/*
 * Gives typed access to the views of the resource_comment_replay_count layout, a ConstraintLayout
 * root that must hold one TextView. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up text_reply_count and returns a binding over the root, or throws
 * NullPointerException naming the view it could not find. bind also works on a tree inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class CommentReplyCountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView replyCountText;

    public CommentReplyCountBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView replyCountText) {
        this.rootView = rootView;
        this.replyCountText = replyCountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentReplyCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentReplyCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so the parent can still supply layout
        // params while the call returns the layout's own root rather than the parent, which is
        // what bind needs; a true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.resource_comment_replay_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentReplyCountBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when the block is left by break
        String missingId;
        lookup: {
            missingId = "textReplyCount";
            // Resolved from the app R, not com.velrono.data.R.
            TextView replyCountText = rootView.findViewById(R.id.text_reply_count);
            if (replyCountText == null) {
                break lookup;
            }

            return new CommentReplyCountBinding((ConstraintLayout) rootView, replyCountText);
        }
        // For example, a tree without text_reply_count gives "Missing required view with ID:
        // textReplyCount", a name that differs from the field replyCountText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
