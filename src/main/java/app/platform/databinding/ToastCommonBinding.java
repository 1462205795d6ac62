/*
 * Binds the plain toast layout, a LinearLayout root holding the tv_toast_msg TextView. Both
 * inflate overloads end in bind, which requires that one view and a LinearLayout root.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class ToastCommonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvToastMsg;

    public ToastCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToastMsg) {
        this.rootView = rootView;
        this.tvToastMsg = tvToastMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only provides layout params; the addView branch attaches the toast
        // root and needs parent to be non-null.
        View root = inflater.inflate(R.layout.toast_custom_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastCommonBinding bind(@NonNull View rootView) {
        // ToastStatusBinding also looks up the tv_toast_msg ID; here it is the only required
        // child, so a missing one throws immediately with an NPE naming tvToastMsg.
        TextView tvToastMsg = (TextView) rootView.findViewById(R.id.tv_toast_msg);
        if (tvToastMsg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvToastMsg"));
        }
        return new ToastCommonBinding((LinearLayout) rootView, tvToastMsg);
    }
}
