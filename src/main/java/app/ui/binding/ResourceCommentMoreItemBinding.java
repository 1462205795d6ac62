/*
 * Binds R.layout.resource_comment_more_item, a constraint-layout root holding one TextView for
 * more replies. inflate builds the tree and passes it to bind, which returns a binding only if
 * that text view is found and the root casts.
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

/**
 * View bindings for R.layout.resource_comment_more_item.
 */
public final class ResourceCommentMoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView moreReplyText;

  public ResourceCommentMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreReplyText) {
    this.rootView = rootView;
    this.moreReplyText = moreReplyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceCommentMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceCommentMoreItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated layout whichever parent is given.
    View root = inflater.inflate(R.layout.resource_comment_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceCommentMoreItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "textMoreReply";
      TextView moreReplyText = rootView.findViewById(R.id.text_more_reply);
      if (moreReplyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ResourceCommentMoreItemBinding((ConstraintLayout) rootView, moreReplyText);
    }
    // The only message this throw can produce ends in textMoreReply.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
