/*
 * Binds one question-and-answer list item: a ConstraintLayout root with an author info section, an
 * answer text and a bottom divider. The author section is an included layout, so its field holds a
 * nested ItemAuthorInfoBinding built from the included root instead of a plain view. inflate
 * creates the item detached and attaches it only on request. bind then resolves the views in order
 * and throws NullPointerException naming the first missing one.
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

public final class QuestionAnswerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemAuthorInfoBinding authorInfo;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final View viewBottomDivider;

  public QuestionAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAuthorInfoBinding authorInfo, @NonNull TextView tvAnswerContent,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.authorInfo = authorInfo;
    this.tvAnswerContent = tvAnswerContent;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the item root for bind. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_all_question_and_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerItemBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported when it is missing.
    String missingId;
    missingId: {
      missingId = "authorInfo";
      View authorInfo = rootView.findViewById(R.id.author_info);
      if (authorInfo == null) {
        break missingId;
      }
      // The nested binding is built right after the included root is found, before the remaining
      // lookups run. Any failure it raises therefore comes ahead of the checks for tvAnswerContent
      // and viewBottomDivider.
      ItemAuthorInfoBinding binding_authorInfo = ItemAuthorInfoBinding.bind(authorInfo);

      missingId = "tvAnswerContent";
      TextView tvAnswerContent = rootView.findViewById(R.id.tv_answer_content);
      if (tvAnswerContent == null) {
        break missingId;
      }

      missingId = "viewBottomDivider";
      View viewBottomDivider = rootView.findViewById(R.id.view_bottom_divider);
      if (viewBottomDivider == null) {
        break missingId;
      }

      return new QuestionAnswerItemBinding((ConstraintLayout) rootView, binding_authorInfo,
          tvAnswerContent, viewBottomDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
