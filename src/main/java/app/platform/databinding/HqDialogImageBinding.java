/*
 * Inflates the platform_dialog_hq_image layout and binds a nested ConstraintLayout, two images and
 * two close icons under a ConstraintLayout root. The inflate overloads delegate to bind, which
 * checks the five children in order and throws for the first one it cannot find.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class HqDialogImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, found by its own ID and distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView bottomCloseIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Four of the parameters are ImageView. Their order must follow the call in bind, because
   * swapping two of them compiles without error but binds the wrong image.
   */
  public HqDialogImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerLayout, @NonNull ImageView image,
      @NonNull ImageView secondImage, @NonNull ImageView bottomCloseIcon,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.image = image;
    this.secondImage = secondImage;
    this.bottomCloseIcon = bottomCloseIcon;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HqDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HqDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root, so bind searches and casts the layout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.platform_dialog_hq_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HqDialogImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // The reported name follows the ID's spelling, so anyone searching the layout for a missing
      // view should use this exact text.
      missingId = "constaintLayoutCenter";
      ConstraintLayout centerLayout = rootView.findViewById(R.id.constaint_layout_center);
      if (centerLayout == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "image2";
      ImageView secondImage = rootView.findViewById(R.id.image2);
      if (secondImage == null) {
        break missingId;
      }

      missingId = "ivBottomClose";
      ImageView bottomCloseIcon = rootView.findViewById(R.id.iv_bottom_close);
      if (bottomCloseIcon == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView closeIcon = rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown after
      // all five lookups succeed.
      return new HqDialogImageBinding((ConstraintLayout) rootView, centerLayout, image, secondImage,
          bottomCloseIcon, closeIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
