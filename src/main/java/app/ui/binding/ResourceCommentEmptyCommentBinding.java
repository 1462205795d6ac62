/*
 * Binds R.layout.resource_comment_empty_comment: a comment text, a loading status view, a tips
 * text and a header frame under a constraint-layout root. inflate passes the new tree to bind.
 * bind resolves the four ids in a fixed order and either builds the binding with all of them or
 * throws, naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

/**
 * View bindings for R.layout.resource_comment_empty_comment.
 */
public final class ResourceCommentEmptyCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final LoadingDataStatusView emptyView;

  @NonNull
  public final TextView commentTipsText;

  @NonNull
  public final FrameLayout headerLayout;

  public ResourceCommentEmptyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentText, @NonNull LoadingDataStatusView emptyView,
      @NonNull TextView commentTipsText, @NonNull FrameLayout headerLayout) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.emptyView = emptyView;
    this.commentTipsText = commentTipsText;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceCommentEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceCommentEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated root because attachToRoot is false, whatever parent is
    // passed.
    View root = inflater.inflate(R.layout.resource_comment_empty_comment, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceCommentEmptyCommentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "comment";
      TextView commentText = rootView.findViewById(R.id.comment);
      if (commentText == null) {
        break missingId;
      }

      missingId = "empty";
      // If the view under empty is not a LoadingDataStatusView, the assignment throws
      // ClassCastException before the null check is reached.
      LoadingDataStatusView emptyView = rootView.findViewById(R.id.empty);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "viewCommentTips";
      TextView commentTipsText = rootView.findViewById(R.id.view_comment_tips);
      if (commentTipsText == null) {
        break missingId;
      }

      missingId = "viewHeader";
      FrameLayout headerLayout = rootView.findViewById(R.id.view_header);
      if (headerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ResourceCommentEmptyCommentBinding((ConstraintLayout) rootView, commentText,
          emptyView, commentTipsText, headerLayout);
    }
    // If only viewHeader is absent, the first three lookups succeed and the message ends in
    // viewHeader.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
