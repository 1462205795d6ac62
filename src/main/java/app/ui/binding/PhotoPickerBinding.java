/*
 * Binds the photo picker layout's preview and confirm buttons, bottom bar and photo list under a
 * RelativeLayout root, all found through the app's R ids. inflate builds the layout and delegates
 * to bind. bind checks each view in turn and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

/**
 * View binding for the {@code __picker_fragment_photo_picker} layout.
 */
public final class PhotoPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button previewButton;

  /**
   * Bound from the id button, so a missing one is reported as button rather than confirmButton.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final RecyclerView photoList;

  public PhotoPickerBinding(@NonNull RelativeLayout root, @NonNull Button previewButton,
      @NonNull Button confirmButton, @NonNull RelativeLayout bottomBar,
      @NonNull RecyclerView photoList) {
    this.root = root;
    this.previewButton = previewButton;
    this.confirmButton = confirmButton;
    this.bottomBar = bottomBar;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation; passing true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.__picker_fragment_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;
    // break missingId leaves the block at the first null lookup and skips the constructor call.
    missingId: {
      Button previewButton = rootView.findViewById(R.id.btn_preview);
      if (previewButton == null) {
        missingId = "btnPreview";
        break missingId;
      }
      Button confirmButton = rootView.findViewById(R.id.button);
      if (confirmButton == null) {
        missingId = "button";
        break missingId;
      }
      RelativeLayout bottomBar = rootView.findViewById(R.id.rlyt_bottom_bar);
      if (bottomBar == null) {
        missingId = "rlytBottomBar";
        break missingId;
      }
      RecyclerView photoList = rootView.findViewById(R.id.rv_photos);
      if (photoList == null) {
        missingId = "rvPhotos";
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PhotoPickerBinding((RelativeLayout) rootView, previewButton, confirmButton, bottomBar, photoList);
    }
    // For example, if only rv_photos is absent, the message is "Missing required view with ID:
    // rvPhotos".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
