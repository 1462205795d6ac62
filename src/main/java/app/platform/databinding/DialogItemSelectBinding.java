/*
 * Inflates the platform_dialog_item_select layout and holds its RelativeLayout root with the
 * single TextView found by ID. The inflate overloads and direct calls to bind all build the
 * binding the same way, so any new view lookup belongs in bind only.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class DialogItemSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  public DialogItemSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than the parent. That
    // root is what bind must receive, so adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.platform_dialog_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSelectBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks out here and falls through to the throw, and missingId carries the
    // name to report.
    missingId: {
      missingId = "textItemName";
      TextView itemName = rootView.findViewById(R.id.text_item_name);
      if (itemName == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a RelativeLayout and throws ClassCastException if
      // it is not.
      return new DialogItemSelectBinding((RelativeLayout) rootView, itemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
