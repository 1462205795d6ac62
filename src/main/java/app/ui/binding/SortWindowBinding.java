/*
 * Binds a FrameLayout-rooted layout with a CanvasLine, two TextViews and a divider view to final
 * fields. inflate inflates the layout and hands the root to bind, which looks up the four children
 * by id in order and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasLine;

public final class SortWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CanvasLine ccSortOption;

  @NonNull
  public final TextView tvDefaultSort;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final View viewBottomDivider;

  public SortWindowBinding(@NonNull FrameLayout rootView, @NonNull CanvasLine ccSortOption,
      @NonNull TextView tvDefaultSort, @NonNull TextView tvNewest,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.ccSortOption = ccSortOption;
    this.tvDefaultSort = tvDefaultSort;
    this.tvNewest = tvNewest;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.window_all_question_and_answer_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortWindowBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, used in the exception message
    String missingId;
    // Lookups run in field order, so the first absent view decides the message. For example, with
    // cc_sort_option present and tv_default_sort missing, the error names tvDefaultSort even if
    // tv_newest is also gone.
    missingId: {
      missingId = "ccSortOption";
      CanvasLine ccSortOption = (CanvasLine) rootView.findViewById(R.id.cc_sort_option);
      if (ccSortOption == null) {
        break missingId;
      }

      missingId = "tvDefaultSort";
      TextView tvDefaultSort = (TextView) rootView.findViewById(R.id.tv_default_sort);
      if (tvDefaultSort == null) {
        break missingId;
      }

      missingId = "tvNewest";
      TextView tvNewest = (TextView) rootView.findViewById(R.id.tv_newest);
      if (tvNewest == null) {
        break missingId;
      }

      missingId = "viewBottomDivider";
      // Held as a plain View, so no cast is applied to it.
      View viewBottomDivider = rootView.findViewById(R.id.view_bottom_divider);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for any other root type.
      return new SortWindowBinding((FrameLayout) rootView, ccSortOption, tvDefaultSort, tvNewest,
          viewBottomDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
