/*
 * Binds a pager item layout: a TouchImageView and a ProgressBar under a FrameLayout root. inflate
 * builds the item and calls bind. bind finds the image first and the progress bar second, and
 * throws NullPointerException naming the first one that is absent. It casts the root to
 * FrameLayout only after both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.photopicker.widget.TouchImageView;

public final class PickerItemPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TouchImageView ivPager;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Holds the given views without checking them.
   */
  public PickerItemPagerBinding(@NonNull FrameLayout rootView, @NonNull TouchImageView ivPager,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.ivPager = ivPager;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.__picker_picker_item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_pager;
      TouchImageView ivPager = (TouchImageView) rootView.findViewById(id);
      if (ivPager == null) {
        missingId = "ivPager";
        break missingId;
      }

      id = R.id.progress_view;
      // Reached only when ivPager was found, so if both views are missing the message names
      // ivPager alone.
      ProgressBar progressView = (ProgressBar) rootView.findViewById(id);
      if (progressView == null) {
        missingId = "progressView";
        break missingId;
      }

      return new PickerItemPagerBinding((FrameLayout) rootView, ivPager, progressView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
