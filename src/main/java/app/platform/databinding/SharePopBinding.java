/*
 * Inflates the platform_window_share_pop layout and holds its LinearLayout root and the one
 * FrameLayout found by ID. Both inflate overloads and direct callers of bind build the binding the
 * same way.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class SharePopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout headerContent;

  public SharePopBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout headerContent) {
    this.rootView = rootView;
    this.headerContent = headerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root rather than the parent, so bind sees the layout itself; the
    // root is added to the parent only when asked.
    View root = inflater.inflate(R.layout.platform_window_share_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopBinding bind(@NonNull View rootView) {
    String missingId;
    // When the lookup fails, breaking out of the labeled block skips the return and reaches the
    // throw, with missingId set to the name to report.
    missingId: {
      missingId = "shareHeaderContentLayout";
      FrameLayout headerContent = rootView.findViewById(R.id.share_header_content_layout);
      if (headerContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SharePopBinding((LinearLayout) rootView, headerContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
