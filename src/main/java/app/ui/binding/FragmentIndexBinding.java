/*
 * Binds the index screen layout: a container, a category icon, a shadow view, a status view, a
 * TabLayout inside its own container, a CanvasFrame and a ViewPager2, under a ConstraintLayout
 * root. Child IDs come from three R classes, so the layout must carry matching values from each.
 * bind walks the eight lookups in field order. It either returns an instance with every field set
 * or throws, naming the first view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasFrame;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final ImageView ivCategoryMgr;

  /**
   * Typed only as View, so any view class under the shadow ID is accepted.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutContainer;

  @NonNull
  public final CanvasFrame tvSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores references without lookups; bind is the only path here that checks each view exists.
   */
  public FragmentIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContainer, @NonNull ImageView ivCategoryMgr,
      @NonNull View shadow, @NonNull LoadingDataStatusView statusView,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout tabLayoutContainer,
      @NonNull CanvasFrame tvSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCategoryMgr = ivCategoryMgr;
    this.shadow = shadow;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and throws if
    // attachToParent is true while the parent is null.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // This ID is read from the com.zaltenex.edu R class. If the view is missing, the error
      // message reports "fl", while the field is flContainer.
      id = com.zaltenex.edu.R.id.fl;
      // The view under this ID must be a ConstraintLayout or a subclass, or the cast throws
      // ClassCastException before the null check runs.
      ConstraintLayout flContainer = (ConstraintLayout) rootView.findViewById(id);
      if (flContainer == null) {
        missingId = "fl";
        break missingId;
      }

      id = R.id.iv_category_mgr;
      ImageView ivCategoryMgr = (ImageView) rootView.findViewById(id);
      if (ivCategoryMgr == null) {
        missingId = "ivCategoryMgr";
        break missingId;
      }

      id = R.id.shadow;
      // There is no cast, so only absence can make this step fail.
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        missingId = "shadow";
        break missingId;
      }

      // This is the same com.velrono.data status_view ID that the article list and material bindings
      // look up.
      id = com.velrono.data.R.id.status_view;
      LoadingDataStatusView statusView = (LoadingDataStatusView) rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      // This binding uses the snake_case tab_layout ID, while the message center binding reads the
      // camel-case tabLayout ID; both bindings share the viewPager ID.
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      id = R.id.tab_layout_container;
      ConstraintLayout tabLayoutContainer = (ConstraintLayout) rootView.findViewById(id);
      if (tabLayoutContainer == null) {
        missingId = "tabLayoutContainer";
        break missingId;
      }

      id = R.id.tv_search;
      CanvasFrame tvSearch = (CanvasFrame) rootView.findViewById(id);
      if (tvSearch == null) {
        missingId = "tvSearch";
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // Built only after all eight lookups succeed, with the root cast performed last.
      return new FragmentIndexBinding((ConstraintLayout) rootView, flContainer, ivCategoryMgr,
          shadow, statusView, tabLayout, tabLayoutContainer, tvSearch, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
