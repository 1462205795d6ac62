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
 * Binding whose root is itself a CanvasTextView.
 */
public final class ItemIndexMaterialSecondClassifyBinding implements ViewBinding {
  @NonNull
  public final CanvasTextView rootView;

  @NonNull
  public final CanvasTextView name;

  public ItemIndexMaterialSecondClassifyBinding(@NonNull CanvasTextView rootView,
      @NonNull CanvasTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public CanvasTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMaterialSecondClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexMaterialSecondClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_material_second_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMaterialSecondClassifyBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.name;
      // findViewById also matches rootView itself, so name and rootView may be the same object.
      // Whatever carries this ID must be a CanvasTextView, or the cast throws.
      CanvasTextView name = (CanvasTextView) rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      // The root must be a CanvasTextView, or the cast throws ClassCastException.
      return new ItemIndexMaterialSecondClassifyBinding((CanvasTextView) rootView, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
