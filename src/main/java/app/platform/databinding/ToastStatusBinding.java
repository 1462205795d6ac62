/*
 * Binds the toast layout that shows a status image beside the message: a LinearLayout root with
 * iv_toast_status and tv_toast_msg. inflate hands the new root to bind, which checks the image
 * first and the message second and builds the binding only when both exist.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class ToastStatusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivToastStatus;

    @NonNull
    public final TextView tvToastMsg;

    public ToastStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToastStatus,
            @NonNull TextView tvToastMsg) {
        this.rootView = rootView;
        this.ivToastStatus = ivToastStatus;
        this.tvToastMsg = tvToastMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the toast root itself, which bind expects; attaching
        // happens only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.toast_custom_with_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastStatusBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported when it is missing.
        String missingId;
        // The break leaves missingId naming the failed lookup; for example, a layout with
        // tv_toast_msg but no iv_toast_status reports ivToastStatus without ever checking the
        // message.
        missingId: {
            missingId = "ivToastStatus";
            ImageView ivToastStatus = (ImageView) rootView.findViewById(R.id.iv_toast_status);
            if (ivToastStatus == null) {
                break missingId;
            }

            missingId = "tvToastMsg";
            TextView tvToastMsg = (TextView) rootView.findViewById(R.id.tv_toast_msg);
            if (tvToastMsg == null) {
                break missingId;
            }

            // Both views were found; the root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new ToastStatusBinding((LinearLayout) rootView, ivToastStatus, tvToastMsg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
