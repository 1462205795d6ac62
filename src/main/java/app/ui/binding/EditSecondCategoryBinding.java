/*
 * Binds the close icon, list and tv_all text of the category-editing layout to typed fields over a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind looks up the
 * three views in order and either constructs the binding or throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

/**
 * View binding for the {@code activity_edit_second_category} layout.
 */
public final class EditSecondCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView allText;

  public EditSecondCategoryBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIcon,
      @NonNull RecyclerView recyclerView, @NonNull TextView allText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.allText = allText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditSecondCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSecondCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching, so parent, when given, only supplies layout params. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_second_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSecondCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;
    // A break jumps past the return to the throw below, with missingId already assigned.
    missingId: {
      // The close icon and the list use ids from com.velrono.data's R class. Only tv_all comes from
      // the app's R.
      ImageView closeIcon = rootView.findViewById(com.velrono.data.R.id.iv_close);
      if (closeIcon == null) {
        missingId = "ivClose";
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(com.velrono.data.R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }
      TextView allText = rootView.findViewById(R.id.tv_all);
      if (allText == null) {
        missingId = "tvAll";
        break missingId;
      }
      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new EditSecondCategoryBinding((ConstraintLayout) rootView, closeIcon, recyclerView,
          allText);
    }
    // For example, a layout holding iv_close and recycler_view but not tv_all fails with "Missing
    // required view with ID: tvAll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
