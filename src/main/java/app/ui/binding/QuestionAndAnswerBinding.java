/*
 * Gives typed, final access to the views of the item_question_and_answer layout: a
 * ConstraintLayout root holding a barrier, a CircleImageView, an ImageView, a MediumBoldTextView,
 * three TextViews and a divider View. The inflate overloads create the tree, and bind resolves
 * each child in a fixed order, throwing a NullPointerException that names the first missing one.
 * The constructor sets the fields once, so they stay tied to that one view tree. The members and
 * lookup order match QuestionAndAnswer1Binding, but a different layout resource is inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class QuestionAndAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found and checked like the visible children, so bind fails on a layout that lacks this
   * barrier.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleImageView ivRespondentAvatar;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final MediumBoldTextView tvQuestionTitle;

  @NonNull
  public final TextView tvRespondentName;

  @NonNull
  public final View viewBottomDivider;

  public QuestionAndAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CircleImageView ivRespondentAvatar, @NonNull ImageView ivVipStatus,
      @NonNull TextView tvAnswerContent, @NonNull TextView tvAnswerTime,
      @NonNull MediumBoldTextView tvQuestionTitle, @NonNull TextView tvRespondentName,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivRespondentAvatar = ivRespondentAvatar;
    this.ivVipStatus = ivVipStatus;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerTime = tvAnswerTime;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRespondentName = tvRespondentName;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind casts,
    // rather than parent.
    View root = inflater.inflate(R.layout.item_question_and_answer, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAndAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the error message.
    String missingId;
    missingId: {
      // This ID comes from com.velrono.data.R rather than the app's R, so the layout's barrier must
      // carry that same ID value.
      Barrier barrier = rootView.findViewById(com.velrono.data.R.id.barrier);
      if (barrier == null) {
        missingId = "barrier";
        break missingId;
      }

      // The assignment casts findViewById's generic result, so a non-CircleImageView under this ID
      // throws ClassCastException instead of reaching the null check.
      CircleImageView ivRespondentAvatar = rootView.findViewById(R.id.iv_respondent_avatar);
      if (ivRespondentAvatar == null) {
        missingId = "ivRespondentAvatar";
        break missingId;
      }

      ImageView ivVipStatus = rootView.findViewById(R.id.iv_vip_status);
      if (ivVipStatus == null) {
        missingId = "ivVipStatus";
        break missingId;
      }

      TextView tvAnswerContent = rootView.findViewById(R.id.tv_answer_content);
      if (tvAnswerContent == null) {
        missingId = "tvAnswerContent";
        break missingId;
      }

      TextView tvAnswerTime = rootView.findViewById(R.id.tv_answer_time);
      if (tvAnswerTime == null) {
        missingId = "tvAnswerTime";
        break missingId;
      }

      // tv_question_title must be a MediumBoldTextView or a subclass of it, for the same reason as
      // the avatar lookup.
      MediumBoldTextView tvQuestionTitle = rootView.findViewById(R.id.tv_question_title);
      if (tvQuestionTitle == null) {
        missingId = "tvQuestionTitle";
        break missingId;
      }

      TextView tvRespondentName = rootView.findViewById(R.id.tv_respondent_name);
      if (tvRespondentName == null) {
        missingId = "tvRespondentName";
        break missingId;
      }

      View viewBottomDivider = rootView.findViewById(R.id.view_bottom_divider);
      if (viewBottomDivider == null) {
        missingId = "viewBottomDivider";
        break missingId;
      }

      // The cast needs the view passed to bind to be the ConstraintLayout root itself.
      return new QuestionAndAnswerBinding((ConstraintLayout) rootView, barrier, ivRespondentAvatar,
          ivVipStatus, tvAnswerContent, tvAnswerTime, tvQuestionTitle, tvRespondentName,
          viewBottomDivider);
    }
    // For example, if view_bottom_divider is absent, all seven earlier lookups succeed and the
    // message ends in "viewBottomDivider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
