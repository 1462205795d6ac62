/*
 * Binds R.layout.item_index_question_and_answer_item_classify, whose root is a TextView, together
 * with one TextView looked up as name. inflate builds the tree, and bind checks that lookup before
 * it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

/**
 * View bindings for R.layout.item_index_question_and_answer_item_classify.
 */
public final class ItemIndexQuestionAndAnswerItemClassifyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView name;

  public ItemIndexQuestionAndAnswerItemClassifyBinding(@NonNull TextView rootView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexQuestionAndAnswerItemClassifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexQuestionAndAnswerItemClassifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_question_and_answer_item_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexQuestionAndAnswerItemClassifyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "name";
      // A TextView has no children, so a successful bind means the root itself carries this id,
      // and name and rootView are then the same object.
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // A root of any type other than TextView throws ClassCastException here.
      return new ItemIndexQuestionAndAnswerItemClassifyBinding((TextView) rootView, name);
    }
    // When the id is absent, the message ends in name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
