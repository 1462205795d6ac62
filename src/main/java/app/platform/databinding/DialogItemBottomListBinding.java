/*
 * Inflates the platform_dialog_item_bottom_list layout and gives typed access to its FrameLayout
 * root and the one TextView it needs. Both inflate overloads end in bind, which callers can also
 * use on a view that is already inflated.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class DialogItemBottomListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView itemName;

  public DialogItemBottomListBinding(@NonNull FrameLayout rootView, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, so bind gets
    // the right view; the parent only supplies layout parameters, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.platform_dialog_item_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBottomListBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of this labeled block skips the return and lands on the throw, with missingId
    // still naming the lookup that failed.
    missingId: {
      missingId = "textItemName";
      TextView itemName = rootView.findViewById(R.id.text_item_name);
      if (itemName == null) {
        break missingId;
      }

      // The root must really be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogItemBottomListBinding((FrameLayout) rootView, itemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
