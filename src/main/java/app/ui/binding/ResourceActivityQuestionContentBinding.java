/*
 * Binds the question content layout: a divider, text views for more answers and for the question
 * content, and a title text view, under a ConstraintLayout root. bind finds them in field order
 * and throws NullPointerException naming the first one not found. Otherwise it returns an instance
 * with all four set, each cast to its declared class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class ResourceActivityQuestionContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View grayDivider;

  @NonNull
  public final TextView moreAnswer;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView title;

  /**
   * Assigns the views as given; only bind checks that they exist.
   */
  public ResourceActivityQuestionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View grayDivider, @NonNull TextView moreAnswer, @NonNull TextView questionContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.grayDivider = grayDivider;
    this.moreAnswer = moreAnswer;
    this.questionContent = questionContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceActivityQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceActivityQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens below and
    // throws if the parent is null.
    View root = inflater.inflate(R.layout.resource_activity_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceActivityQuestionContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.gray_divider;
      // Typed as View, so the divider can be any view class.
      View grayDivider = rootView.findViewById(id);
      if (grayDivider == null) {
        missingId = "grayDivider";
        break missingId;
      }

      id = R.id.more_answer;
      TextView moreAnswer = (TextView) rootView.findViewById(id);
      if (moreAnswer == null) {
        missingId = "moreAnswer";
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = (TextView) rootView.findViewById(id);
      if (questionContent == null) {
        missingId = "questionContent";
        break missingId;
      }

      // The title ID comes from the androidx.media R class, so the layout's title view is found
      // only if it carries that same ID value. A match of a class other than TextView throws
      // ClassCastException.
      id = androidx.media.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // The root cast comes last, after all four lookups have succeeded.
      return new ResourceActivityQuestionContentBinding((ConstraintLayout) rootView, grayDivider,
          moreAnswer, questionContent, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
