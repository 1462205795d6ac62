/*
 * Turns the password-login layout into one object holding typed, final references to its ten
 * looked-up views and its root ConstraintLayout. Both inflate methods build the view tree and then
 * pass it to bind, and a caller may also hand an existing view straight to bind. bind looks each
 * view up by ID in a fixed order and either builds the object or throws on the first view it
 * cannot find.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.widgets.HqTextInputLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ActivityPasswordLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MediumBoldTextView btnFinish;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final HqTextInputLayout editNameLayout;

    @NonNull
    public final HqTextInputLayout editPassLayout;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView passLoginForgetPassView;

    @NonNull
    public final TextView tvProtocolTips;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Stores each argument as given and checks none of them; when called from bind, every view has
     * already passed a null check, but a direct caller must meet that itself.
     */
    public ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull MediumBoldTextView btnFinish, @NonNull CheckBox checkBox,
            @NonNull HqTextInputLayout editNameLayout, @NonNull HqTextInputLayout editPassLayout,
            @NonNull EditText etPassword, @NonNull EditText etUsername,
            @NonNull ImageView ivBack, @NonNull TextView passLoginForgetPassView,
            @NonNull TextView tvProtocolTips, @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.checkBox = checkBox;
        this.editNameLayout = editNameLayout;
        this.editPassLayout = editPassLayout;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivBack = ivBack;
        this.passLoginForgetPassView = passLoginForgetPassView;
        this.tvProtocolTips = tvProtocolTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The narrowed return type is the ConstraintLayout that bind cast, so callers need no cast
        // of their own.
        return rootView;
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no parent to build layout params
        // from and nothing is attached, so the caller must place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than
        // parent, which bind needs for its lookups and cast; a non-null parent still supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.account_activity_password_login, parent, false);
        // Attaching is done by hand, so passing true needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a view is missing the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any view, not only one from inflate; rootView must be a ConstraintLayout, and the
     * cast that enforces this runs only after all ten lookups succeed.
     */
    @NonNull
    public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with the name of its field.
        String missingId;
        // Each failed lookup jumps past the return to the single throw, so only the first missing
        // view in this order is named; with both et_password and tv_title absent, the message
        // names etPassword.
        missingId: {
            // findViewById searches rootView and all its descendants; its generic result is cast
            // to this local's type, so a view with this ID but another class throws
            // ClassCastException here.
            MediumBoldTextView btnFinish = rootView.findViewById(R.id.btn_finish);
            if (btnFinish == null) {
                missingId = "btnFinish";
                break missingId;
            }

            CheckBox checkBox = rootView.findViewById(R.id.checkBox);
            if (checkBox == null) {
                missingId = "checkBox";
                break missingId;
            }

            HqTextInputLayout editNameLayout = rootView.findViewById(R.id.edit_name_layout);
            if (editNameLayout == null) {
                missingId = "editNameLayout";
                break missingId;
            }

            HqTextInputLayout editPassLayout = rootView.findViewById(R.id.edit_pass_layout);
            if (editPassLayout == null) {
                missingId = "editPassLayout";
                break missingId;
            }

            EditText etPassword = rootView.findViewById(R.id.et_password);
            if (etPassword == null) {
                missingId = "etPassword";
                break missingId;
            }

            EditText etUsername = rootView.findViewById(R.id.et_username);
            if (etUsername == null) {
                missingId = "etUsername";
                break missingId;
            }

            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                missingId = "ivBack";
                break missingId;
            }

            TextView passLoginForgetPassView = rootView.findViewById(R.id.pass_login_forget_pass_view);
            if (passLoginForgetPassView == null) {
                missingId = "passLoginForgetPassView";
                break missingId;
            }

            TextView tvProtocolTips = rootView.findViewById(R.id.tv_protocol_tips);
            if (tvProtocolTips == null) {
                missingId = "tvProtocolTips";
                break missingId;
            }

            MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, btnFinish,
                    checkBox, editNameLayout, editPassLayout, etPassword, etUsername, ivBack,
                    passLoginForgetPassView, tvProtocolTips, tvTitle);
        }
        // missingId is definitely assigned here because every break follows an assignment; a
        // missing btn_finish gives "Missing required view with ID: btnFinish".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
