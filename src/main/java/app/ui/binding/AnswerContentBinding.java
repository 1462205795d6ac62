/*
 * Binds the views of the answer-content item layout to typed, final fields, so callers need no
 * lookups of their own. The static inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and binds the included author
 * section through AuthorInfoBinding. It then either returns a filled binding or throws, naming the
 * first view it could not find. Instances only hold references and create no views themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.HqWebView;

public final class AnswerContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HqWebView answerContentWebView;

  @NonNull
  public final TextView helpTips;

  /**
   * Holds the nested binding built from the included author section, not the included view itself.
   */
  @NonNull
  public final AuthorInfoBinding authorDetailsBottom;

  @NonNull
  public final ImageView likeArticleBtn;

  @NonNull
  public final TextView originalTips;

  public AnswerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HqWebView answerContentWebView, @NonNull TextView helpTips,
      @NonNull AuthorInfoBinding authorDetailsBottom, @NonNull ImageView likeArticleBtn,
      @NonNull TextView originalTips) {
    this.rootView = rootView;
    this.answerContentWebView = answerContentWebView;
    this.helpTips = helpTips;
    this.authorDetailsBottom = authorDetailsBottom;
    this.likeArticleBtn = likeArticleBtn;
    this.originalTips = originalTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params, since there is no container to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // below by hand, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_question_answer_details_answer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerContentBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, used in the exception message
    String missingId;
    // Each step sets missingId before its lookup, so breaking out leaves the name of the first
    // missing view. If both helpTips and likeArticleBtn were absent, the message names helpTips
    // because it is checked earlier.
    missingId: {
      missingId = "answerContentWebView";
      HqWebView answerContentWebView = (HqWebView) rootView.findViewById(R.id.answer_content_web_view);
      if (answerContentWebView == null) {
        break missingId;
      }

      missingId = "helpTips";
      TextView helpTips = (TextView) rootView.findViewById(R.id.help_tips);
      if (helpTips == null) {
        break missingId;
      }

      // The failure name here is the include's, not the field's, so a missing include is reported
      // as includeAuthorDetailsBottom.
      missingId = "includeAuthorDetailsBottom";
      View includeAuthorDetailsBottom = rootView.findViewById(R.id.include_author_details_bottom);
      if (includeAuthorDetailsBottom == null) {
        break missingId;
      }
      AuthorInfoBinding authorDetailsBottom = AuthorInfoBinding.bind(includeAuthorDetailsBottom);

      missingId = "likeArticleBtn";
      ImageView likeArticleBtn = (ImageView) rootView.findViewById(R.id.like_article_btn);
      if (likeArticleBtn == null) {
        break missingId;
      }

      missingId = "originalTips";
      TextView originalTips = (TextView) rootView.findViewById(R.id.original_tips);
      if (originalTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root makes bind throw
      // ClassCastException rather than the missing-view exception.
      return new AnswerContentBinding((ConstraintLayout) rootView, answerContentWebView, helpTips,
          authorDetailsBottom, likeArticleBtn, originalTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
