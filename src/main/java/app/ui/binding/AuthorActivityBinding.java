/*
 * Holds typed references to the author screen's views so callers skip repeated id lookups. Either
 * inflate overload inflates the layout and hands its root to bind, or a caller passes an already
 * inflated root straight to bind. bind finds each required view under the root in a fixed order
 * and wraps the two included sub-layouts in their own bindings. It builds the instance only when
 * every lookup succeeds; otherwise it throws, naming the first view it could not find. All fields
 * are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

/**
 * View binding for the {@code activity_author} layout.
 */
public final class AuthorActivityBinding implements ViewBinding {
  /**
   * The same view that was passed to bind. Every lookup in bind searches beneath it, and getRoot
   * returns it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView iconBack;

  /**
   * A nested binding built from the included view with id include_author_detail_toolbar.
   */
  @NonNull
  public final AuthorDetailToolbarBinding detailToolbar;

  @NonNull
  public final IncludeAuthorHeaderBinding header;

  @NonNull
  public final ImageView discoverPublish;

  @NonNull
  public final RelativeLayout authorContainer;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public AuthorActivityBinding(@NonNull RelativeLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView iconBack,
      @NonNull AuthorDetailToolbarBinding detailToolbar, @NonNull IncludeAuthorHeaderBinding header,
      @NonNull ImageView discoverPublish, @NonNull RelativeLayout authorContainer,
      @NonNull LoadingDataStatusView statusView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.iconBack = iconBack;
    this.detailToolbar = detailToolbar;
    this.header = header;
    this.discoverPublish = discoverPublish;
    this.authorContainer = authorContainer;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AuthorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflater drops the layout params written on
    // the root in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; the attach is done explicitly below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;
    // The label and the String variable share the name missingId, which Java allows because labels
    // and variables live in separate namespaces. A break skips the return and lands on the throw
    // with missingId already set.
    missingId: {
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appbar_layout);
      if (appBarLayout == null) {
        // Reported names are camelCase forms of the layout ids, not the field names. For example,
        // appbar_layout gives appbarLayout while the field is appBarLayout, and
        // iv_discover_publish gives ivDiscoverPublish for the field discoverPublish.
        missingId = "appbarLayout";
        break missingId;
      }
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar_layout);
      if (collapsingToolbar == null) {
        missingId = "collapsingToolbarLayout";
        break missingId;
      }
      ImageView iconBack = rootView.findViewById(R.id.icon_back);
      if (iconBack == null) {
        missingId = "iconBack";
        break missingId;
      }
      View includeAuthorDetailToolbar = rootView.findViewById(R.id.include_author_detail_toolbar);
      if (includeAuthorDetailToolbar == null) {
        missingId = "includeAuthorDetailToolbar";
        break missingId;
      }
      // The nested bind runs right after the include check, so any exception it throws propagates
      // before the header and the later views are looked up.
      AuthorDetailToolbarBinding detailToolbar = AuthorDetailToolbarBinding.bind(includeAuthorDetailToolbar);
      View includeAuthorHeader = rootView.findViewById(R.id.include_author_header);
      if (includeAuthorHeader == null) {
        missingId = "includeAuthorHeader";
        break missingId;
      }
      IncludeAuthorHeaderBinding header = IncludeAuthorHeaderBinding.bind(includeAuthorHeader);
      ImageView discoverPublish = rootView.findViewById(R.id.iv_discover_publish);
      if (discoverPublish == null) {
        missingId = "ivDiscoverPublish";
        break missingId;
      }
      RelativeLayout authorContainer = rootView.findViewById(R.id.rl_author_container);
      if (authorContainer == null) {
        missingId = "rlAuthorContainer";
        break missingId;
      }
      // The status view id comes from com.velrono.data's R class, not the app's R.
      LoadingDataStatusView statusView = rootView.findViewById(com.velrono.data.R.id.status_view);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }
      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException.
      return new AuthorActivityBinding((RelativeLayout) rootView, appBarLayout, collapsingToolbar,
          iconBack, detailToolbar, header, discoverPublish, authorContainer, statusView, tabLayout,
          toolbar, viewPager);
    }
    // Reached only through a break. For example, a layout that lacks tab_layout but holds every
    // earlier view yields "Missing required view with ID: tabLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
