/*
 * Gives typed access to the views of the account_activity_change_user_nick_name layout, rooted in
 * a LinearLayout. The inflate overloads create the tree and pass its root to bind. bind resolves
 * four child views by id in a fixed order and returns an instance, or throws naming the first
 * missing one.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.ui.widget.NewEditTextLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class ChangeUserNickNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NewEditTextLayout changeUserNickEditTextLayout;

    @NonNull
    public final TextView changeUserNickSureView;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TitleBar titleBar;

    /**
     * titleBar comes before tvHint here, though the fields declare tvHint first. The call in bind
     * follows this parameter order, so changes must keep both in step.
     */
    public ChangeUserNickNameBinding(@NonNull LinearLayout rootView,
            @NonNull NewEditTextLayout changeUserNickEditTextLayout,
            @NonNull TextView changeUserNickSureView, @NonNull TitleBar titleBar,
            @NonNull TextView tvHint) {
        this.rootLayout = rootView;
        this.changeUserNickEditTextLayout = changeUserNickEditTextLayout;
        this.changeUserNickSureView = changeUserNickSureView;
        this.titleBar = titleBar;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChangeUserNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached; the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeUserNickNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false so the call returns the layout root; the optional attach happens by hand
        // below.
        View root = inflater.inflate(R.layout.account_activity_change_user_nick_name, parent, false);
        // A null parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeUserNickNameBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // missingId names the view about to be looked up, so the first null lookup breaks to the
        // throw with that name.
        missingId: {
            missingId = "changeUserNickEditTextLayout";
            NewEditTextLayout changeUserNickEditTextLayout = rootView.findViewById(R.id.change_user_nick_edit_text_layout);
            if (changeUserNickEditTextLayout == null) {
                break missingId;
            }

            missingId = "changeUserNickSureView";
            TextView changeUserNickSureView = rootView.findViewById(R.id.change_user_nick_sure_view);
            if (changeUserNickSureView == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "tvHint";
            TextView tvHint = rootView.findViewById(R.id.tv_hint);
            if (tvHint == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ChangeUserNickNameBinding((LinearLayout) rootView,
                    changeUserNickEditTextLayout, changeUserNickSureView, titleBar, tvHint);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
