/*
 * Binds one category item of the interest exam list into a holder. The item's ConstraintLayout
 * root holds a category TextView and a second ConstraintLayout with id view_root. inflate builds
 * the item detached and attaches it only when attachToParent is true. bind then looks up both
 * children and throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class InterestExamCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textCategory;

  /**
   * Separate from rootView: rootView is whatever view bind was given, while viewRoot comes from
   * its own lookup by the view_root id.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  public InterestExamCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCategory, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.textCategory = textCategory;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestExamCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestExamCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params during inflation. Adding happens on the next
    // lines, so the returned root is the item itself.
    View root = inflater.inflate(R.layout.interest_exam_list_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestExamCategoryItemBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported when it is missing.
    String missingId;
    missingId: {
      missingId = "textCategory";
      TextView textCategory = rootView.findViewById(R.id.text_category);
      if (textCategory == null) {
        break missingId;
      }

      missingId = "viewRoot";
      ConstraintLayout viewRoot = rootView.findViewById(R.id.view_root);
      if (viewRoot == null) {
        break missingId;
      }

      return new InterestExamCategoryItemBinding((ConstraintLayout) rootView, textCategory,
          viewRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
