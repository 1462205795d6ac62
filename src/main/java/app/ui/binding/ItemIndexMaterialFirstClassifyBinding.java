/*
 * Binds a list item whose root is a TextView and exposes a TextView found under the name ID.
 * findViewById also checks the view it is called on. A TextView root has no children, so a
 * successful lookup returns the root itself, and name and rootView are then the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class ItemIndexMaterialFirstClassifyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView name;

  public ItemIndexMaterialFirstClassifyBinding(@NonNull TextView rootView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMaterialFirstClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexMaterialFirstClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters during inflation. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_material_first_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMaterialFirstClassifyBinding bind(@NonNull View rootView) {
    // With a single lookup the labeled block has one exit: a missing name ID ends in the exception
    // "Missing required view with ID: name".
    int id;
    String missingId;
    missingId: {
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      // A root that is not a TextView throws ClassCastException here, after name was found.
      return new ItemIndexMaterialFirstClassifyBinding((TextView) rootView, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
