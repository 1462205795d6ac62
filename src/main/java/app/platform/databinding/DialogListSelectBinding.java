/*
 * Inflates the platform_dialog_list_select layout and exposes its LinearLayout root, a
 * RecyclerView and a cancel TextView. Every inflate path ends in bind, which fails as soon as one
 * of the two children is missing, so a binding is only returned with both views found.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class DialogListSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancelText;

  public DialogListSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root and not the parent; bind needs
    // that root, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.platform_dialog_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // Lookups run in field order. If recycler_view is absent, the exception names "recyclerView"
      // and text_cancel is never searched for.
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "textCancel";
      TextView cancelText = rootView.findViewById(R.id.text_cancel);
      if (cancelText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is some other type fails here
      // with ClassCastException.
      return new DialogListSelectBinding((LinearLayout) rootView, recyclerView, cancelText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
