/*
 * Binds the common article list layout: a RecyclerView, a CustomSmartRefreshLayout and a
 * LoadingDataStatusView inside a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind finds the three children in that order and throws NullPointerException naming the
 * first one it cannot find; otherwise every field holds the view it found.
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

public final class FragmentCommonArticleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  /**
   * Takes the views as given; only bind verifies that they exist.
   */
  public FragmentCommonArticleListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCommonArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R class while its child IDs do not, so both resource sets
    // must agree for bind to succeed. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_common_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonArticleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // These IDs come from the com.velrono.data R class. A view is found only if the layout carries
      // that same ID value.
      id = com.velrono.data.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      // If the view under this ID is not a CustomSmartRefreshLayout, the cast throws
      // ClassCastException instead of the missing-view error.
      id = com.velrono.data.R.id.smart_refresh_layout;
      CustomSmartRefreshLayout smartRefreshLayout =
          (CustomSmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        missingId = "smartRefreshLayout";
        break missingId;
      }

      id = com.velrono.data.R.id.status_view;
      LoadingDataStatusView statusView = (LoadingDataStatusView) rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails only after every
      // child has been found.
      return new FragmentCommonArticleListBinding((ConstraintLayout) rootView, recyclerView,
          smartRefreshLayout, statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
