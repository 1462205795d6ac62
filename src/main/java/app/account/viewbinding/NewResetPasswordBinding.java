/*
 * Gives typed access to the views of the account_activity_new_reset_password layout, whose root is
 * a LinearLayout. Both inflate overloads lead to bind, which looks up five child views by id in a
 * set order and returns an instance holding them. If a view is absent, bind throws a
 * NullPointerException naming the first id it did not find. Fields are final and assigned only in
 * the constructor.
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
import com.lorlanex.android.account.ui.widget.BaseVerifyOldPhoneNumLayout;
import com.lorlanex.android.account.ui.widget.NewEditTextLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class NewResetPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NewEditTextLayout resetPassDuplicateNewPassEditTextLayout;

    @NonNull
    public final NewEditTextLayout resetPassNewPassEditTextLayout;

    @NonNull
    public final BaseVerifyOldPhoneNumLayout resetPassPhoneNumBaseLayout;

    @NonNull
    public final TextView resetPassSureView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The two password fields share the NewEditTextLayout type. Swapping
     * resetPassDuplicateNewPassEditTextLayout and resetPassNewPassEditTextLayout in this signature
     * or in the call from bind would compile yet bind the wrong views.
     */
    public NewResetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull NewEditTextLayout resetPassDuplicateNewPassEditTextLayout,
            @NonNull NewEditTextLayout resetPassNewPassEditTextLayout,
            @NonNull BaseVerifyOldPhoneNumLayout resetPassPhoneNumBaseLayout,
            @NonNull TextView resetPassSureView, @NonNull TitleBar titleBar) {
        this.rootLayout = rootView;
        this.resetPassDuplicateNewPassEditTextLayout = resetPassDuplicateNewPassEditTextLayout;
        this.resetPassNewPassEditTextLayout = resetPassNewPassEditTextLayout;
        this.resetPassPhoneNumBaseLayout = resetPassPhoneNumBaseLayout;
        this.resetPassSureView = resetPassSureView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because then it would return parent instead of
        // the layout root that bind expects.
        View root = inflater.inflate(R.layout.account_activity_new_reset_password, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewResetPasswordBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Each name is stored just before its lookup. The first null breaks to the throw with that
        // name, and later views are not searched.
        missingId: {
            missingId = "resetPassDuplicateNewPassEditTextLayout";
            NewEditTextLayout resetPassDuplicateNewPassEditTextLayout = rootView.findViewById(R.id.reset_pass_duplicate_new_pass_edit_text_layout);
            if (resetPassDuplicateNewPassEditTextLayout == null) {
                break missingId;
            }

            missingId = "resetPassNewPassEditTextLayout";
            NewEditTextLayout resetPassNewPassEditTextLayout = rootView.findViewById(R.id.reset_pass_new_pass_edit_text_layout);
            if (resetPassNewPassEditTextLayout == null) {
                break missingId;
            }

            missingId = "resetPassPhoneNumBaseLayout";
            BaseVerifyOldPhoneNumLayout resetPassPhoneNumBaseLayout = rootView.findViewById(R.id.reset_pass_phone_num_base_layout);
            if (resetPassPhoneNumBaseLayout == null) {
                break missingId;
            }

            missingId = "resetPassSureView";
            TextView resetPassSureView = rootView.findViewById(R.id.reset_pass_sure_view);
            if (resetPassSureView == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Reached after all five lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new NewResetPasswordBinding((LinearLayout) rootView,
                    resetPassDuplicateNewPassEditTextLayout, resetPassNewPassEditTextLayout,
                    resetPassPhoneNumBaseLayout, resetPassSureView, titleBar);
        }
        // For example, a layout without R.id.reset_pass_sure_view throws a message ending in
        // resetPassSureView, once the first three views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
