/*
 * Binds the interest_exam_activity_select_exam layout: a ConstraintLayout root holding a list, two
 * tip texts, a loading-status view, a finish text and a title bar. bind resolves six children in a
 * fixed order. The list, status view and title bar are looked up by data-module ids, and the three
 * texts by this module's ids. The first child that is missing aborts construction; otherwise the
 * holder stores every view in public final fields and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class SelectExamActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the data module's recycler_view id, and must be a RecyclerView or the assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTips;

  /**
   * A separate required TextView under select_tips1, distinct from selectTips. Missing either one
   * stops the bind.
   */
  @NonNull
  public final TextView selectTips1;

  @NonNull
  public final LoadingDataStatusView statusView;

  /**
   * Resolved through this module's R as text_finish, so a failure reports textFinish.
   */
  @NonNull
  public final TextView textFinish;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The argument order mirrors the lookup order in bind. recyclerView and statusView sit among
   * four TextView-typed neighbours, so the three TextView parameters would swap silently if
   * reordered.
   */
  public SelectExamActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectTips,
      @NonNull TextView selectTips1, @NonNull LoadingDataStatusView statusView,
      @NonNull TextView textFinish, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectTips = selectTips;
    this.selectTips1 = selectTips1;
    this.statusView = statusView;
    this.textFinish = textFinish;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectExamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectExamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root handed to bind is the layout's ConstraintLayout,
    // which the cast requires.
    View root = inflater.inflate(R.layout.interest_exam_activity_select_exam, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectExamActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      // recycler_view, status_view and title_bar resolve through com.velrono.data.R, while the tip
      // and finish texts use this module's R. The layout must carry ids from both.
      RecyclerView recyclerView = rootView.findViewById(com.velrono.data.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "selectTips";
      // The first lookup through this module's R. A layout that uses data-module ids for the tips
      // would fail here as selectTips.
      TextView selectTips = rootView.findViewById(R.id.select_tips);
      if (selectTips == null) {
        break missingId;
      }

      missingId = "selectTips1";
      TextView selectTips1 = rootView.findViewById(R.id.select_tips1);
      if (selectTips1 == null) {
        break missingId;
      }

      missingId = "statusView";
      // The same data-module status_view id that LiveListFragmentBinding uses. Changing it affects
      // both layouts.
      LoadingDataStatusView statusView = rootView.findViewById(com.velrono.data.R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "textFinish";
      // Back to this module's R. Mixing the two classes is why each id must exist in the module
      // that each line names.
      TextView textFinish = rootView.findViewById(R.id.text_finish);
      if (textFinish == null) {
        break missingId;
      }

      missingId = "titleBar";
      // The final lookup, so titleBar is reported only when the five earlier views exist.
      TitleBar titleBar = rootView.findViewById(com.velrono.data.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. A non-ConstraintLayout root still throws
      // ClassCastException at the cast.
      return new SelectExamActivityBinding((ConstraintLayout) rootView, recyclerView, selectTips,
          selectTips1, statusView, textFinish, titleBar);
    }
    // Reports just the first absent view. For example, with select_tips and text_finish both
    // missing, the message ends in selectTips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
