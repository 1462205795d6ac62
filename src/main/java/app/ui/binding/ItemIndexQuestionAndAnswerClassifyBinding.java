/*
 * Binds the views of R.layout.item_index_question_and_answer_classify: a RecyclerViewAtViewPager2,
 * an inner constraint layout and a bottom divider under a constraint-layout root. inflate creates
 * the tree and hands it to bind. bind finds the three ids in order and returns a binding only when
 * all of them resolve; it throws on the first miss.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.home.widget.RecyclerViewAtViewPager2;

/**
 * View bindings for R.layout.item_index_question_and_answer_classify.
 */
public final class ItemIndexQuestionAndAnswerClassifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 classifyRecycler;

  @NonNull
  public final ConstraintLayout questionAnswerClassifyLayout;

  @NonNull
  public final View bottomDivider;

  public ItemIndexQuestionAndAnswerClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtViewPager2 classifyRecycler,
      @NonNull ConstraintLayout questionAnswerClassifyLayout, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.classifyRecycler = classifyRecycler;
    this.questionAnswerClassifyLayout = questionAnswerClassifyLayout;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexQuestionAndAnswerClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexQuestionAndAnswerClassifyBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from that parent
    // without adding the root to it yet.
    View root = inflater.inflate(R.layout.item_index_question_and_answer_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexQuestionAndAnswerClassifyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "rvClassify";
      RecyclerViewAtViewPager2 classifyRecycler = rootView.findViewById(R.id.rv_classify);
      if (classifyRecycler == null) {
        break missingId;
      }

      missingId = "rvQuestionAndAnswerClassify";
      // The view under this id must be a ConstraintLayout, or the assignment throws
      // ClassCastException instead of breaking out.
      ConstraintLayout questionAnswerClassifyLayout = rootView.findViewById(R.id.rv_question_and_answer_classify);
      if (questionAnswerClassifyLayout == null) {
        break missingId;
      }

      missingId = "viewBottomDivider";
      // It is typed as a plain View, so any widget class under this id is accepted; only its
      // absence makes bind fail.
      View bottomDivider = rootView.findViewById(R.id.view_bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      return new ItemIndexQuestionAndAnswerClassifyBinding((ConstraintLayout) rootView,
          classifyRecycler, questionAnswerClassifyLayout, bottomDivider);
    }
    // For example, an absent divider is reported as viewBottomDivider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
