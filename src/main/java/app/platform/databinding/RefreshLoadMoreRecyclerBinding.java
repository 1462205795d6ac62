/*
 * Adds the platform_widget_refresh_loadmore_recyclerview layout into a caller-supplied parent and
 * binds a refresh layout, a nested no-more binding, a RecyclerView and a refresh footer. Unlike
 * the other bindings, the root here is the parent itself. inflate attaches the layout's views to
 * the parent and then passes that parent to bind, so there is no overload without a parent.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.DefaultRefreshFooter;

public final class RefreshLoadMoreRecyclerBinding implements ViewBinding {
  /**
   * Typed as plain View and stored without a cast, because it is the parent passed into inflate or
   * any view handed to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final CustomSmartRefreshLayout innerSmartRefreshLayout;

  /**
   * A binding for a nested layout and not a raw view; bind builds it from the view with the
   * layout_bottom_no_more ID.
   */
  @NonNull
  public final NoMoreBinding layoutBottomNoMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultRefreshFooter refreshFooter;

  public RefreshLoadMoreRecyclerBinding(@NonNull View rootView,
      @NonNull CustomSmartRefreshLayout innerSmartRefreshLayout,
      @NonNull NoMoreBinding layoutBottomNoMore, @NonNull RecyclerView recyclerView,
      @NonNull DefaultRefreshFooter refreshFooter) {
    this.rootView = rootView;
    this.innerSmartRefreshLayout = innerSmartRefreshLayout;
    this.layoutBottomNoMore = layoutBottomNoMore;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshLoadMoreRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but a null parent is still rejected here, before
    // anything is inflated, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent. That is why bind is given parent and not the returned view.
    inflater.inflate(R.layout.platform_widget_refresh_loadmore_recyclerview, parent);
    return RefreshLoadMoreRecyclerBinding.bind(parent);
  }

  @NonNull
  public static RefreshLoadMoreRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "innerSmartRefreshLayout";
      CustomSmartRefreshLayout innerSmartRefreshLayout = rootView.findViewById(R.id.inner_smart_refresh_layout);
      if (innerSmartRefreshLayout == null) {
        break missingId;
      }

      // The nested layout is located first and then wrapped by NoMoreBinding.bind. The wrap
      // happens before recycler_view and refresh_footer are searched for.
      missingId = "layoutBottomNoMore";
      View layoutBottomNoMore = rootView.findViewById(R.id.layout_bottom_no_more);
      if (layoutBottomNoMore == null) {
        break missingId;
      }
      NoMoreBinding binding_layoutBottomNoMore = NoMoreBinding.bind(layoutBottomNoMore);

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshFooter";
      DefaultRefreshFooter refreshFooter = rootView.findViewById(R.id.refresh_footer);
      if (refreshFooter == null) {
        break missingId;
      }

      // No cast is applied, so any view containing the four children can serve as the root.
      return new RefreshLoadMoreRecyclerBinding(rootView, innerSmartRefreshLayout,
          binding_layoutBottomNoMore, recyclerView, refreshFooter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
