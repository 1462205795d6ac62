/*
 * Holds the cover image, count and name views of one picker directory row under a LinearLayout
 * root. The row can be inflated fresh or bound from an existing view. bind throws, naming the
 * first view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

/**
 * View binding for the {@code __picker_item_directory} layout.
 */
public final class PickerDirectoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  public PickerDirectoryItemBinding(@NonNull LinearLayout root, @NonNull ImageView coverImage,
      @NonNull TextView countText, @NonNull TextView nameText) {
    this.root = root;
    this.coverImage = coverImage;
    this.countText = countText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickerDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater drops the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only guides the layout params here; the view is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.__picker_item_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDirectoryItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;
    // Lookups run cover, then count, then name; the first null sets missingId and breaks to the
    // throw.
    missingId: {
      ImageView coverImage = rootView.findViewById(R.id.iv_dir_cover);
      if (coverImage == null) {
        missingId = "ivDirCover";
        break missingId;
      }
      TextView countText = rootView.findViewById(R.id.tv_dir_count);
      if (countText == null) {
        missingId = "tvDirCount";
        break missingId;
      }
      TextView nameText = rootView.findViewById(R.id.tv_dir_name);
      if (nameText == null) {
        missingId = "tvDirName";
        break missingId;
      }
      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new PickerDirectoryItemBinding((LinearLayout) rootView, coverImage, countText, nameText);
    }
    // For example, a row lacking tv_dir_count reports tvDirCount even if tv_dir_name is also
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
