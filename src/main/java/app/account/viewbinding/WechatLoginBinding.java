/*
 * Binds a layout whose LinearLayout root contains one ImageView. Both inflate overloads hand the
 * inflated root to bind, which finds the ImageView by ID or throws naming it.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;

/**
 * A view binding class for the layout/account_wechat_login_layout.xml
 */
public final class WechatLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView wechatLoginImage;

    /**
     * Stores the given views unchecked; bind is the path that verifies them.
     */
    public WechatLoginBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView wechatLoginImage) {
        this.rootView = rootView;
        this.wechatLoginImage = wechatLoginImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WechatLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the root that bind casts; attaching is left
        // to addView.
        View root = inflater.inflate(R.layout.account_wechat_login_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WechatLoginBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "ivThirdLoginWechat";
            ImageView wechatLoginImage = rootView.findViewById(R.id.iv_third_login_wechat);
            if (wechatLoginImage == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new WechatLoginBinding((LinearLayout) rootView, wechatLoginImage);
        }
        // With only one lookup, this throw always reports that ImageView's ID name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
