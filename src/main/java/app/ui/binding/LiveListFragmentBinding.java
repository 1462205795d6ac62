/*
 * Binds the live_fragment_live_list layout, whose root is a RelativeLayout holding two refresh
 * containers, a loading-status view and a title bar. The layout itself comes from this module's R,
 * while every child is looked up through the data module's R. bind resolves the four children in
 * order and builds the holder, or throws for the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class LiveListFragmentBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the ConstraintLayout roots of the other bindings here. bind casts
   * to it, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * refreshLayout and smartRefreshLayout are both required, even though both are refresh
   * containers. Dropping either from the layout makes bind throw.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  public LiveListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull HqwxRefreshLayout smartRefreshLayout,
      @NonNull LoadingDataStatusView statusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from this module, while the child ids below do not. Both must stay
    // in sync for bind to succeed.
    View root = inflater.inflate(R.layout.live_fragment_live_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "refreshLayout";
      // All four ids come from com.velrono.data.R rather than this module's R, so the layout must
      // use ids declared there. Renaming them in that module breaks these lookups.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(com.velrono.data.R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      // Typed HqwxRefreshLayout, so a view under smart_refresh_layout of another type throws
      // ClassCastException instead of the missing-view error.
      HqwxRefreshLayout smartRefreshLayout = rootView.findViewById(com.velrono.data.R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      // status_view and title_bar are the same data-module ids that SelectExamActivityBinding
      // looks up.
      LoadingDataStatusView statusView = rootView.findViewById(com.velrono.data.R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "titleBar";
      // The last lookup, reported as titleBar only when the three before it were found.
      TitleBar titleBar = rootView.findViewById(com.velrono.data.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all four
      // children were found.
      return new LiveListFragmentBinding((RelativeLayout) rootView, refreshLayout,
          smartRefreshLayout, statusView, titleBar);
    }
    // For example, if refresh_layout is missing the message ends in refreshLayout, regardless of
    // the later views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
