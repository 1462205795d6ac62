/*
 * Binds a small ConstraintLayout header to four fields: an image, a CanvasTextView, a
 * MediumBoldTextView and a divider view. inflate creates the layout and passes its root to bind,
 * which finds the four children by id in order and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class AuthorDetailToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CanvasTextView rightButton;

  @NonNull
  public final MediumBoldTextView toolbarTitle;

  /**
   * Kept as a plain View, so any view type carrying this id is accepted without a cast.
   */
  @NonNull
  public final View bottomDivider;

  public AuthorDetailToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull CanvasTextView rightButton,
      @NonNull MediumBoldTextView toolbarTitle, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightButton = rightButton;
    this.toolbarTitle = toolbarTitle;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. attachToParent true
    // requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.include_author_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorDetailToolbarBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, used in the exception message
    String missingId;
    // The names written to missingId follow the layout ids, not the field names. For example, a
    // missing back image is reported as ivTitleBarBack although the field is backIcon.
    missingId: {
      missingId = "ivTitleBarBack";
      ImageView backIcon = (ImageView) rootView.findViewById(R.id.iv_title_bar_back);
      if (backIcon == null) {
        break missingId;
      }

      missingId = "tvTitlebarRightBtn";
      CanvasTextView rightButton = (CanvasTextView) rootView.findViewById(R.id.tv_titlebar_right_btn);
      if (rightButton == null) {
        break missingId;
      }

      missingId = "tvToolbarTitle";
      MediumBoldTextView toolbarTitle = (MediumBoldTextView) rootView.findViewById(R.id.tv_toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      missingId = "viewBottomDivider";
      View bottomDivider = rootView.findViewById(R.id.view_bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // all four lookups have passed.
      return new AuthorDetailToolbarBinding((ConstraintLayout) rootView, backIcon, rightButton,
          toolbarTitle, bottomDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
