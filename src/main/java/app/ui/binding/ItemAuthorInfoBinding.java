/*
 * Binds the item_author_info row layout, giving typed access to its avatar, VIP-status icon,
 * description, name and follow views. inflate creates the layout and passes the root to bind,
 * which finds those five children in that order. Construction happens only after all five lookups
 * succeed, so the public final fields are never null on an object built by bind. Apart from these
 * references and the root, the object keeps no state.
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

public final class ItemAuthorInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAuthorAvatar;

  @NonNull
  public final ImageView ivAuthorVipStatus;

  @NonNull
  public final TextView tvAuthorDesc;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final CanvasTextView tvFollow;

  /**
   * Assigns the arguments as given with no null check, so a direct caller takes on the guarantee
   * that bind otherwise provides.
   */
  public ItemAuthorInfoBinding(@NonNull ConstraintLayout rootView,
                               @NonNull CircleImageView ivAuthorAvatar,
                               @NonNull ImageView ivAuthorVipStatus, @NonNull TextView tvAuthorDesc,
                               @NonNull TextView tvAuthorName,
                               @NonNull CanvasTextView tvFollow) {
    this.rootView = rootView;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivAuthorVipStatus = ivAuthorVipStatus;
    this.tvAuthorDesc = tvAuthorDesc;
    this.tvAuthorName = tvAuthorName;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only to generate layout params for the root; attaching is
   * left to addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_author_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // A missing view breaks out here. For example, if tv_author_desc is absent, missingId is
    // tvAuthorDesc, and the later lookups for the name and follow views never run.
    missingId: {
      missingId = "ivAuthorAvatar";
      CircleImageView ivAuthorAvatar = rootView.findViewById(R.id.iv_author_avatar);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      missingId = "ivAuthorVipStatus";
      ImageView ivAuthorVipStatus = rootView.findViewById(R.id.iv_author_vip_status);
      if (ivAuthorVipStatus == null) {
        break missingId;
      }

      missingId = "tvAuthorDesc";
      TextView tvAuthorDesc = rootView.findViewById(R.id.tv_author_desc);
      if (tvAuthorDesc == null) {
        break missingId;
      }

      missingId = "tvAuthorName";
      TextView tvAuthorName = rootView.findViewById(R.id.tv_author_name);
      if (tvAuthorName == null) {
        break missingId;
      }

      missingId = "tvFollow";
      CanvasTextView tvFollow = rootView.findViewById(R.id.tv_follow);
      if (tvFollow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemAuthorInfoBinding((ConstraintLayout) rootView, ivAuthorAvatar,
          ivAuthorVipStatus, tvAuthorDesc, tvAuthorName, tvFollow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
