/*
 * Inflates the platform_window_select_item layout and binds a close ImageView, a divider View and
 * a RecyclerView under a ConstraintLayout root. Both inflate overloads end in bind, which searches
 * the three IDs in order. It throws for the first one it cannot find, so a returned binding always
 * holds three found views.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class SelectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Typed as plain View, so whatever class the layout declares for this ID is accepted without a
   * cast.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each parameter has a different type apart from the root, so a misordered call fails to
   * compile.
   */
  public SelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView,
      @NonNull View divideView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.divideView = divideView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than the parent, which is the view
    // bind must search and cast.
    View root = inflater.inflate(R.layout.platform_window_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // If the close view is missing, the exception names "selectSecondCategoryCloseView" and the
      // two later IDs are not searched.
      missingId = "selectSecondCategoryCloseView";
      ImageView closeView = rootView.findViewById(R.id.select_second_category_close_view);
      if (closeView == null) {
        break missingId;
      }

      missingId = "selectSecondCategoryDivideView";
      View divideView = rootView.findViewById(R.id.select_second_category_divide_view);
      if (divideView == null) {
        break missingId;
      }

      missingId = "selectSecondCategoryRecyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.select_second_category_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new SelectItemBinding((ConstraintLayout) rootView, closeView, divideView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
