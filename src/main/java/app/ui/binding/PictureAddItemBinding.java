/*
 * Wraps the widget_picture_add_item layout, a RatioFrameLayout root holding one ImageView, behind
 * a ViewBinding. inflate builds the tree and passes it to bind, which looks up the image and
 * throws a NullPointerException naming imagePicture if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.photopicker.RatioFrameLayout;

public final class PictureAddItemBinding implements ViewBinding {
  @NonNull
  public final RatioFrameLayout rootView;

  @NonNull
  public final ImageView imagePicture;

  public PictureAddItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ImageView imagePicture) {
    this.rootView = rootView;
    this.imagePicture = imagePicture;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item's own root; attachToParent then
    // adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.widget_picture_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureAddItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the error message.
    String missingId;
    missingId: {
      ImageView imagePicture = rootView.findViewById(R.id.image_picture);
      if (imagePicture == null) {
        missingId = "imagePicture";
        break missingId;
      }

      // The cast requires rootView to be the RatioFrameLayout root itself, not a child or a
      // container of it.
      return new PictureAddItemBinding((RatioFrameLayout) rootView, imagePicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
