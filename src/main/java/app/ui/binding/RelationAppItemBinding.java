/*
 * Binds the home_dialog_relation_app_item layout, a ConstraintLayout holding a TextView and an
 * ImageView, to two final fields. inflate creates the tree, and bind looks up app_name and then
 * icon_logo. It throws a NullPointerException naming whichever one is found missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class RelationAppItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView iconLogo;

  public RelationAppItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull ImageView iconLogo) {
    this.rootView = rootView;
    this.appName = appName;
    this.iconLogo = iconLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item's root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.home_dialog_relation_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationAppItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the error message.
    String missingId;
    missingId: {
      TextView appName = rootView.findViewById(R.id.app_name);
      if (appName == null) {
        missingId = "appName";
        break missingId;
      }

      // Searched only after appName is found, so if both views are absent the message names
      // appName.
      ImageView iconLogo = rootView.findViewById(R.id.icon_logo);
      if (iconLogo == null) {
        missingId = "iconLogo";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RelationAppItemBinding((ConstraintLayout) rootView, appName, iconLogo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
