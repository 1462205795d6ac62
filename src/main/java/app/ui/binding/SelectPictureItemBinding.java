/*
 * Wraps the widget_select_picture_item layout, a RatioFrameLayout root holding two ImageViews, in
 * a ViewBinding. inflate creates the tree and bind looks up image_delete and then image_picture
 * before building the holder, which keeps both references for its lifetime.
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

public final class SelectPictureItemBinding implements ViewBinding {
  @NonNull
  public final RatioFrameLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imagePicture;

  public SelectPictureItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView imagePicture) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imagePicture = imagePicture;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item's root; when attachToParent is true,
    // parent must be non-null before it is added.
    View root = inflater.inflate(R.layout.widget_select_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPictureItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the error message.
    String missingId;
    missingId: {
      ImageView imageDelete = rootView.findViewById(R.id.image_delete);
      if (imageDelete == null) {
        missingId = "imageDelete";
        break missingId;
      }

      // Looked up only after imageDelete is found, so when both views are absent the message names
      // imageDelete.
      ImageView imagePicture = rootView.findViewById(R.id.image_picture);
      if (imagePicture == null) {
        missingId = "imagePicture";
        break missingId;
      }

      // The cast requires the argument to be the RatioFrameLayout root itself.
      return new SelectPictureItemBinding((RatioFrameLayout) rootView, imageDelete, imagePicture);
    }
    // missingId holds the field name set just before the break, for example "imagePicture".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
