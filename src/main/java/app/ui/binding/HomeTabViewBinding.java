/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding's root. inflate attaches the layout's children to that parent, and bind then
 * finds the three child views under it by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class HomeTabViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View badger;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public HomeTabViewBinding(@NonNull View rootView, @NonNull View badger,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.badger = badger;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required: the two-argument inflate attaches to it, and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_tab_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeTabViewBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, used in the exception message
    String missingId;
    missingId: {
      missingId = "badger";
      // badger is held as a plain View, so no type is enforced for it.
      View badger = rootView.findViewById(R.id.badger);
      if (badger == null) {
        break missingId;
      }

      missingId = "image";
      // These two ids come from the com.velrono.data and androidx.media R classes rather than the
      // app's.
      ImageView image = (ImageView) rootView.findViewById(com.velrono.data.R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = (TextView) rootView.findViewById(androidx.media.R.id.text);
      if (text == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View subtype is accepted as the root.
      return new HomeTabViewBinding(rootView, badger, image, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
