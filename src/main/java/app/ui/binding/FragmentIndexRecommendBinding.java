/*
 * Binds the views of R.layout.fragment_index_recommend: a RecyclerView, a CustomSmartRefreshLayout
 * and a loading status view inside a constraint-layout root. Callers get a binding from inflate,
 * which builds the tree first, or from bind with an existing tree. bind does the id lookups and
 * the root cast, and it fails rather than return a binding with any field absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout;

/**
 * View bindings for R.layout.fragment_index_recommend.
 */
public final class FragmentIndexRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  public FragmentIndexRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomSmartRefreshLayout smartRefreshLayout,
      @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; attaching waits for
    // the check below.
    View root = inflater.inflate(R.layout.fragment_index_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its name for the error message.
    String missingId;
    // All three ids are read from com.velrono.data.R, so the layout must use those ids. The checks
    // run in order, and only the first missing view is reported.
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(com.velrono.data.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      // The declared type is CustomSmartRefreshLayout; if the view found under this id is of
      // another class, the assignment throws ClassCastException instead of giving null.
      CustomSmartRefreshLayout smartRefreshLayout = rootView.findViewById(com.velrono.data.R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(com.velrono.data.R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentIndexRecommendBinding((ConstraintLayout) rootView, recyclerView,
          smartRefreshLayout, statusView);
    }
    // The message uses the field-style name, not the resource id, so an absent recycler_view is
    // reported as recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
