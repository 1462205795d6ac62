/*
 * Binds the views of R.layout.fragment_index_question_and_answer: a SwipeRefreshLayout, an
 * HqwxRefreshLayout and a loading status view under a constraint-layout root. inflate creates the
 * tree and passes it to bind. bind looks the three views up in turn and builds the binding only
 * when all are present; otherwise it throws with the name of the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/**
 * View bindings for R.layout.fragment_index_question_and_answer.
 */
public final class FragmentIndexQuestionAndAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  /**
   * Takes the views as bind found them and checks nothing itself, so calling it directly skips the
   * presence checks.
   */
  public FragmentIndexQuestionAndAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull HqwxRefreshLayout smartRefreshLayout,
      @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the inflated layout rather than at
    // the parent, which is the view bind must search from.
    View root = inflater.inflate(R.layout.fragment_index_question_and_answer, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexQuestionAndAnswerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its name for the error message.
    String missingId;
    // These ids come from com.velrono.data.R, not this module's R, so the layout must declare those
    // ids. Both refresh layouts must be present, or binding fails.
    missingId: {
      missingId = "refreshLayout";
      // findViewById searches rootView and all its descendants, so the view may sit at any depth;
      // it returns null when no view in the tree has the id.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(com.velrono.data.R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      HqwxRefreshLayout smartRefreshLayout = rootView.findViewById(com.velrono.data.R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(com.velrono.data.R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      return new FragmentIndexQuestionAndAnswerBinding((ConstraintLayout) rootView, refreshLayout,
          smartRefreshLayout, statusView);
    }
    // For example, a layout that lacks the status view fails with Missing required view with ID:
    // statusView, after both refresh layouts were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
