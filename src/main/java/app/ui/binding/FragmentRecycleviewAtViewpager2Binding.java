/*
 * Wraps the view tree of the fragment_recycleview_at_viewpager2 layout, exposing its refresh
 * layout, status view and title bar alongside a RelativeLayout root. Both inflate methods feed the
 * inflated root into bind. bind looks up the three children in order and throws on the first one
 * that is absent.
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
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/**
 * Binds R.layout.fragment_recycleview_at_viewpager2. All three child ids come from
 * com.velrono.data.R, not the app's R.
 */
public final class FragmentRecycleviewAtViewpager2Binding implements ViewBinding {

    @NonNull
    public final HqwxRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LoadingDataStatusView statusView;

    @NonNull
    public final TitleBar titleBar;

    public FragmentRecycleviewAtViewpager2Binding(@NonNull RelativeLayout rootView, @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static FragmentRecycleviewAtViewpager2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentRecycleviewAtViewpager2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand lets the parent's layout params
        // apply while attachToParent alone decides attachment. A true flag with a null viewGroup
        // throws at addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_recycleview_at_viewpager2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentRecycleviewAtViewpager2Binding bind(@NonNull View view) {
        // Starts at titleBar because the final lookup has no else branch; its failure leaves this
        // value for the throw.
        String missingId = "titleBar";
        String statusViewId = "statusView";
        HqwxRefreshLayout refreshLayout = (HqwxRefreshLayout) view.findViewById(com.velrono.data.R.id.smart_refresh_layout);
        if (refreshLayout != null) {
            LoadingDataStatusView statusView = (LoadingDataStatusView) view.findViewById(com.velrono.data.R.id.status_view);
            if (statusView != null) {
                TitleBar titleBar = (TitleBar) view.findViewById(com.velrono.data.R.id.title_bar);
                if (titleBar != null) {
                    // All three children were found. The root cast to RelativeLayout happens here,
                    // so a layout with another root type throws ClassCastException only after the
                    // lookups pass.
                    return new FragmentRecycleviewAtViewpager2Binding((RelativeLayout) view, refreshLayout, statusView, titleBar);
                }
            } else {
                missingId = statusViewId;
            }
        } else {
            // The reported name is smartRefreshLayout, taken from the id smart_refresh_layout
            // rather than the field name refreshLayout, so the error for this view never mentions
            // refreshLayout.
            missingId = "smartRefreshLayout";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
