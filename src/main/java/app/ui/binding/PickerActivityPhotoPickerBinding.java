/*
 * Binds the __picker_activity_photo_picker layout: a RelativeLayout root holding a title bar and
 * two FrameLayout containers. inflate creates the layout and passes it to bind, which checks
 * container_grid, container_page and titlebar in that order. It builds the object only when all
 * three exist, otherwise it throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class PickerActivityPhotoPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerGrid;

  @NonNull
  public final FrameLayout containerPage;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes the views positionally with no checks; bind is the path that guarantees they are
   * non-null.
   */
  public PickerActivityPhotoPickerBinding(@NonNull RelativeLayout rootView,
                                          @NonNull FrameLayout containerGrid,
                                          @NonNull FrameLayout containerPage,
                                          @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.containerGrid = containerGrid;
    this.containerPage = containerPage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and then calling addView keeps parent's layout params on
   * the root while deferring attachment. With a null parent and attachToParent true, the call
   * fails at addView.
   */
  @NonNull
  public static PickerActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.__picker_activity_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActivityPhotoPickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // For example, if container_page is missing, the grid lookup has already succeeded, but
    // missingId is containerPage when the block is left.
    missingId: {
      missingId = "containerGrid";
      FrameLayout containerGrid = rootView.findViewById(R.id.container_grid);
      if (containerGrid == null) {
        break missingId;
      }

      missingId = "containerPage";
      FrameLayout containerPage = rootView.findViewById(R.id.container_page);
      if (containerPage == null) {
        break missingId;
      }

      // The reported name is titlebar with a lowercase b, matching the resource name rather than
      // the field titleBar.
      missingId = "titlebar";
      TitleBar titleBar = rootView.findViewById(R.id.titlebar);
      if (titleBar == null) {
        break missingId;
      }

      return new PickerActivityPhotoPickerBinding((RelativeLayout) rootView, containerGrid,
          containerPage, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
