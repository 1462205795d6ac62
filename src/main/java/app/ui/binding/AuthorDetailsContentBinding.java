/*
 * Binds the item_question_answer_details_author_content layout, whose ConstraintLayout root
 * contains an included author block. bind finds the include's root view by its include id and then
 * delegates to AuthorInfoBinding.bind, which resolves that block's own children. The resulting
 * nested binding is exposed as authorDetailsMiddle.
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

public final class AuthorDetailsContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The nested binding for the included block. Its getRoot is the view found under
   * include_author_details_middle.
   */
  @NonNull
  public final AuthorInfoBinding authorDetailsMiddle;

  public AuthorDetailsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthorInfoBinding authorDetailsMiddle) {
    this.rootView = rootView;
    this.authorDetailsMiddle = authorDetailsMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params. Attachment is done separately below.
    View root = inflater.inflate(R.layout.item_question_answer_details_author_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorDetailsContentBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "includeAuthorDetailsMiddle";
      // The included layout's root answers to the include tag's id, so this finds the block as a
      // whole.
      View viewincludeAuthorDetailsMiddle = rootView.findViewById(R.id.include_author_details_middle);
      if (viewincludeAuthorDetailsMiddle == null) {
        break missingId;
      }
      // The nested bind casts this view to ConstraintLayout and throws its own
      // NullPointerException if one of its five children is missing. That message names the inner
      // view, for example ivAuthorAvatar, not includeAuthorDetailsMiddle.
      AuthorInfoBinding binding_includeAuthorDetailsMiddle = AuthorInfoBinding.bind(viewincludeAuthorDetailsMiddle);

      return new AuthorDetailsContentBinding((ConstraintLayout) rootView, binding_includeAuthorDetailsMiddle
          );
    }
    // Reached only when the include root itself is absent, so the message ends in
    // includeAuthorDetailsMiddle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
