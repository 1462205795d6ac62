/*
 * Binds item_second_category, a layout made of a single CanvasTextView. Both inflate overloads
 * route to bind, which performs one lookup and throws at once if it fails. There is no labeled
 * block, because there is only one view to check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;

/**
 * The root here is itself a CanvasTextView, with no wrapping layout.
 */
public final class SecondCategoryItemBinding implements ViewBinding {
  @NonNull
  public final CanvasTextView rootView;

  /**
   * When the root itself carries tv_channel, findViewById returns the root, and channel and
   * rootView are then the same object.
   */
  @NonNull
  public final CanvasTextView channel;

  public SecondCategoryItemBinding(@NonNull CanvasTextView rootView,
      @NonNull CanvasTextView channel) {
    this.rootView = rootView;
    this.channel = channel;
  }

  @Override
  @NonNull
  public CanvasTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the CanvasTextView root itself and not the parent.
    View root = inflater.inflate(R.layout.item_second_category, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondCategoryItemBinding bind(@NonNull View rootView) {
    // The search starts at rootView itself, so it finds tv_channel whether the root or a
    // descendant carries that id.
    CanvasTextView channel = rootView.findViewById(R.id.tv_channel);
    if (channel == null) {
      // The message name is fixed as tvChannel, matching the camel-cased id.
      throw new NullPointerException("Missing required view with ID: ".concat("tvChannel"));
    }

    // The root is cast separately from channel, so a root that is not a CanvasTextView throws
    // ClassCastException.
    return new SecondCategoryItemBinding((CanvasTextView) rootView, channel);
  }
}
