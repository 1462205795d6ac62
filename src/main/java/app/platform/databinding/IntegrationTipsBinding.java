/*
 * Inflates the platform_window_integration_tips layout and holds its LinearLayout root and two
 * TextViews. Every inflate path goes through bind, which returns a binding only when both text
 * views are found and otherwise throws with the name of the first one that is missing.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class IntegrationTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the ID text1; a failed lookup is reported as "text1", not under this field's name.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Both text parameters are TextView, so passing them in the wrong order compiles but swaps which
   * view each field refers to.
   */
  public IntegrationTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegrationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegrationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root; bind needs that root, and the
    // manual addView below stands in for attaching.
    View root = inflater.inflate(R.layout.platform_window_integration_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegrationTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "text1";
      TextView firstText = rootView.findViewById(R.id.text1);
      if (firstText == null) {
        break missingId;
      }

      // Reached only after text1 is found, so a layout missing both views reports just "text1".
      missingId = "text2";
      TextView secondText = rootView.findViewById(R.id.text2);
      if (secondText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException for
      // any other type.
      return new IntegrationTipsBinding((LinearLayout) rootView, firstText, secondText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
