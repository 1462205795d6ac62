/*
 * Binds the fragment_list_no_empty layout, a RelativeLayout root that must hold a
 * HqwxRefreshLayout and a TitleBar. inflate builds the tree without attaching it, adds it to the
 * parent when asked, and hands it to bind. bind looks up the two children in order, stops at the
 * first one that is absent and throws NullPointerException with that view's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class ListNoEmptyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final HqwxRefreshLayout smartRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    public ListNoEmptyBinding(@NonNull RelativeLayout rootView,
            @NonNull HqwxRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListNoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListNoEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the RelativeLayout itself rather than the parent, so bind can cast it;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_list_no_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListNoEmptyBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when the block is left by break
        String missingId;
        lookup: {
            missingId = "smartRefreshLayout";
            // This id is resolved from com.velrono.data.R, not the app R, and the layout must carry
            // that same id.
            HqwxRefreshLayout smartRefreshLayout = rootView.findViewById(com.velrono.data.R.id.smart_refresh_layout);
            if (smartRefreshLayout == null) {
                break lookup;
            }

            missingId = "titleBar";
            // This lookup runs only once smart_refresh_layout was found, so a tree that lacks both
            // views reports smartRefreshLayout, not titleBar.
            TitleBar titleBar = rootView.findViewById(com.velrono.data.R.id.title_bar);
            if (titleBar == null) {
                break lookup;
            }

            // The RelativeLayout cast runs only after both lookups succeed, so a root of another
            // type throws ClassCastException here rather than the NullPointerException below.
            return new ListNoEmptyBinding((RelativeLayout) rootView, smartRefreshLayout, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
