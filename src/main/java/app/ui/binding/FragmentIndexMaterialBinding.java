/*
 * Gives typed access to the material index layout: an app bar, a classify view, a coordinator
 * layout, a list, a refresh layout, a status view and a divider, under a ConstraintLayout root.
 * inflate builds the tree and calls bind. bind looks up the seven children in field order and
 * casts each one to its declared class. The first child not found stops the walk and is named in a
 * NullPointerException; otherwise the returned instance has every field set.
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

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.home.index.viewholder.IndexMaterialclassifyView;
import com.lorlanex.android.apps.ui.resource.article.widget.CustomCoordinatorLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_index_material. The recycler, refresh and status IDs come from the
 * com.velrono.data R class, the rest from the app's own.
 */
public final class FragmentIndexMaterialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the Material Components AppBarLayout; the view under the appbar ID must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final IndexMaterialclassifyView indexMaterialClassifyView;

  @NonNull
  public final CustomCoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as the library SmartRefreshLayout, whereas the article list binding casts the same ID
   * to CustomSmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final View viewTopDivider;

  /**
   * Assigns the eight references as given; nothing here checks them, so use bind when the views
   * must be verified.
   */
  public FragmentIndexMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull IndexMaterialclassifyView indexMaterialClassifyView,
      @NonNull CustomCoordinatorLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.indexMaterialClassifyView = indexMaterialClassifyView;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout parameters but is not attached to during inflation. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_index_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        missingId = "appbar";
        break missingId;
      }

      id = R.id.index_material_classify_view;
      IndexMaterialclassifyView indexMaterialClassifyView =
          (IndexMaterialclassifyView) rootView.findViewById(id);
      if (indexMaterialClassifyView == null) {
        missingId = "indexMaterialClassifyView";
        break missingId;
      }

      id = R.id.main_content;
      CustomCoordinatorLayout mainContent = (CustomCoordinatorLayout) rootView.findViewById(id);
      if (mainContent == null) {
        missingId = "mainContent";
        break missingId;
      }

      // This ID and the next two are the same values the article list binding reads, so both
      // layouts must reuse one ID set for the list, refresh and status views.
      id = com.velrono.data.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = com.velrono.data.R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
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

      id = R.id.view_top_divider;
      // Typed as View with no cast, so only absence can make this lookup fail.
      View viewTopDivider = rootView.findViewById(id);
      if (viewTopDivider == null) {
        missingId = "viewTopDivider";
        break missingId;
      }

      // Reached only after seven successful lookups, with the root cast to ConstraintLayout
      // performed last.
      return new FragmentIndexMaterialBinding((ConstraintLayout) rootView, appbar,
          indexMaterialClassifyView, mainContent, recyclerView, smartRefreshLayout, statusView,
          viewTopDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
