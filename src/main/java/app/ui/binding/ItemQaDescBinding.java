/*
 * Inflates a list item layout holding a web view and a title text, and binds both to final fields
 * through the shared inflate-then-bind path. Bind checks the web view first, then the title, and
 * throws naming the first missing one instead of building a partial holder.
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
import com.lorlanex.android.platform.widgets.HqWebView;

public final class ItemQaDescBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final HqWebView answerDesc;

    @NonNull
    public final TextView answerTitle;

    public ItemQaDescBinding(@NonNull ConstraintLayout root, @NonNull HqWebView answerDesc,
            @NonNull TextView answerTitle) {
        this.root = root;
        this.answerDesc = answerDesc;
        this.answerTitle = answerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemQaDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQaDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the item is attached by the explicit addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_all_question_and_answer_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQaDescBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // answerDesc must be an HqWebView; a view of another type under tv_answer_desc fails
            // the implicit cast.
            HqWebView answerDesc = rootView.findViewById(R.id.tv_answer_desc);
            if (answerDesc == null) {
                missingId = "tvAnswerDesc";
                break missingId;
            }
            TextView answerTitle = rootView.findViewById(R.id.tv_answer_title);
            if (answerTitle == null) {
                missingId = "tvAnswerTitle";
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws.
            return new ItemQaDescBinding((ConstraintLayout) rootView, answerDesc, answerTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
