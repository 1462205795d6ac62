/*
 * Binds the views of R.layout.resource_comment_item under a constraint-layout root: an avatar, a
 * small icon, and texts for the user name, content, like count, reply and time. inflate builds the
 * tree and hands it to bind, which looks up all seven ids in order. A binding is returned only
 * when every lookup succeeds and the root casts to ConstraintLayout; otherwise bind throws.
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
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.platform.widgets.CircleImageView;

/**
 * View bindings for R.layout.resource_comment_item.
 */
public final class ResourceCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView verifiedIcon;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final CanvasTextView replyText;

  @NonNull
  public final TextView timeText;

  /**
   * Stores all seven views without checking them; only bind guarantees that each one is non-null.
   */
  public ResourceCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView verifiedIcon, @NonNull CircleImageView avatarImage,
      @NonNull TextView contentText, @NonNull TextView likeCountText,
      @NonNull TextView userNameText, @NonNull CanvasTextView replyText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.verifiedIcon = verifiedIcon;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
    this.userNameText = userNameText;
    this.replyText = replyText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceCommentItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params here; because attachToRoot is false, root stays the layout's
    // own root view.
    View root = inflater.inflate(R.layout.resource_comment_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceCommentItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "iconV";
      ImageView verifiedIcon = rootView.findViewById(R.id.icon_v);
      if (verifiedIcon == null) {
        break missingId;
      }

      missingId = "imageAvator";
      // The field is named avatarImage, but the error name keeps the id's spelling, so a miss is
      // reported as imageAvator.
      CircleImageView avatarImage = rootView.findViewById(R.id.image_avator);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "textCommentContent";
      TextView contentText = rootView.findViewById(R.id.text_comment_content);
      if (contentText == null) {
        break missingId;
      }

      missingId = "textCommentLikeCount";
      TextView likeCountText = rootView.findViewById(R.id.text_comment_like_count);
      if (likeCountText == null) {
        break missingId;
      }

      missingId = "textCommentUser";
      TextView userNameText = rootView.findViewById(R.id.text_comment_user);
      if (userNameText == null) {
        break missingId;
      }

      missingId = "textReplay";
      // The view must resolve to a CanvasTextView; a plain TextView under text_replay makes the
      // assignment throw ClassCastException instead of breaking out.
      CanvasTextView replyText = rootView.findViewById(R.id.text_replay);
      if (replyText == null) {
        break missingId;
      }

      missingId = "textTime";
      TextView timeText = rootView.findViewById(R.id.text_time);
      if (timeText == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new ResourceCommentItemBinding((ConstraintLayout) rootView, verifiedIcon, avatarImage,
          contentText, likeCountText, userNameText, replyText, timeText);
    }
    // Each name is set just before its lookup. For example, a missing time text, the last check,
    // is reported as textTime only after the six earlier views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
