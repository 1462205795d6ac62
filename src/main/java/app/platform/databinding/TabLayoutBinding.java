/*
 * Inflates the platform_widget_tab_layout layout and binds a plain View and a TextView under a
 * RelativeLayout root. Every inflate path ends in bind, which looks up both children in order and
 * throws for the first one that is missing.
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

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as plain View with no cast, so the layout can declare any view class for tab_red_point.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView tabText;

  public TabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View redPoint,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.redPoint = redPoint;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the RelativeLayout root rather than the parent. bind needs
    // that root, and attaching is handled below.
    View root = inflater.inflate(R.layout.platform_widget_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "tabRedPoint";
      View redPoint = rootView.findViewById(R.id.tab_red_point);
      if (redPoint == null) {
        break missingId;
      }

      // Checked only after tab_red_point is found, so a layout missing both views reports
      // "tabRedPoint".
      missingId = "tabText";
      TextView tabText = rootView.findViewById(R.id.tab_text);
      if (tabText == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's root is another type.
      return new TabLayoutBinding((RelativeLayout) rootView, redPoint, tabText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
