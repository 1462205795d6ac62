/*
 * Gives typed access to the views of the account_activity_cannellation layout, rooted in a
 * RelativeLayout. Inflating goes through the three-argument inflate, which always ends in bind.
 * bind looks up five child views by id in a set order and either builds an instance from them or
 * throws naming the first one it could not find.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldButton;

public final class CancellationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MediumBoldButton btnCancellation;

    @NonNull
    public final ConstraintLayout buttonBar;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final HqWebView detailTtx;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Parameter order matches both the field order and the bind call here; keep all three aligned
     * when adding a view.
     */
    public CancellationBinding(@NonNull RelativeLayout rootView, @NonNull MediumBoldButton btnCancellation,
            @NonNull ConstraintLayout buttonBar, @NonNull CheckBox checkbox,
            @NonNull HqWebView detailTtx, @NonNull TitleBar titleBar) {
        this.rootLayout = rootView;
        this.btnCancellation = btnCancellation;
        this.buttonBar = buttonBar;
        this.checkbox = checkbox;
        this.detailTtx = detailTtx;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CancellationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancellationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root. Attaching is done by hand below
        // so bind never receives the parent.
        View root = inflater.inflate(R.layout.account_activity_cannellation, parent, false);
        // A true attachToParent with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancellationBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Every lookup first stores its name in missingId. A null result breaks to the throw with
        // that name, so only the first missing view is reported.
        missingId: {
            missingId = "btnCancellation";
            MediumBoldButton btnCancellation = rootView.findViewById(R.id.btn_cancellation);
            if (btnCancellation == null) {
                break missingId;
            }

            missingId = "buttonBar";
            ConstraintLayout buttonBar = rootView.findViewById(R.id.button_bar);
            if (buttonBar == null) {
                break missingId;
            }

            missingId = "checkbox";
            CheckBox checkbox = rootView.findViewById(R.id.checkbox);
            if (checkbox == null) {
                break missingId;
            }

            missingId = "detailTtx";
            HqWebView detailTtx = rootView.findViewById(R.id.detail_ttx);
            if (detailTtx == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // All five views were found; the cast throws ClassCastException if the view passed in
            // is not a RelativeLayout.
            return new CancellationBinding((RelativeLayout) rootView, btnCancellation, buttonBar,
                    checkbox, detailTtx, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
