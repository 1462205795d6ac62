/*
 * Inflates a list item layout with a count text, a sort text and a bottom divider, and binds them
 * to final fields. Both inflate overloads end in bind, which requires all three views and stops at
 * the first missing one with a NullPointerException naming it by its ID in camel case.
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

public final class ItemQaSortBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView answerCount;

    @NonNull
    public final TextView answerSort;

    /**
     * Kept as a plain View, so any view type under view_bottom_divider satisfies bind.
     */
    @NonNull
    public final View bottomDivider;

    public ItemQaSortBinding(@NonNull ConstraintLayout root, @NonNull TextView answerCount,
            @NonNull TextView answerSort, @NonNull View bottomDivider) {
        this.root = root;
        this.answerCount = answerCount;
        this.answerSort = answerSort;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemQaSortBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied, so the container it is
        // later added to must supply its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQaSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with the parent used only for layout params; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_all_question_and_answer_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQaSortBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookup order matters only for the error: if both count and divider are missing, the
        // message names tvAnswerCount because that lookup runs first.
        missingId: {
            TextView answerCount = rootView.findViewById(R.id.tv_answer_count);
            if (answerCount == null) {
                missingId = "tvAnswerCount";
                break missingId;
            }
            TextView answerSort = rootView.findViewById(R.id.tv_answer_sort);
            if (answerSort == null) {
                missingId = "tvAnswerSort";
                break missingId;
            }
            View bottomDivider = rootView.findViewById(R.id.view_bottom_divider);
            if (bottomDivider == null) {
                missingId = "viewBottomDivider";
                break missingId;
            }
            // The cast requires a ConstraintLayout root.
            return new ItemQaSortBinding((ConstraintLayout) rootView, answerCount, answerSort,
                    bottomDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
