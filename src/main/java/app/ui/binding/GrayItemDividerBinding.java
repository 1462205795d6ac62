/*
 * Wraps a layout whose only bound view is its RelativeLayout root, so bind does no child lookups
 * and only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class GrayItemDividerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public GrayItemDividerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrayItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrayItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As elsewhere, attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.article_gray_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrayItemDividerBinding bind(@NonNull View rootView) {
    // With no children there is no missing-id case. A null root is the only failure reported by
    // name, and a root that is not a RelativeLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GrayItemDividerBinding((RelativeLayout) rootView);
  }
}
