/*
 * Binds the include_resource_details_author_info layout: a ConstraintLayout root with an avatar, a
 * status image, name and description texts, and a follow text view. It is inflated on its own or
 * reached through AuthorDetailsContentBinding, which calls bind on the root of an included copy.
 * bind resolves the five children in a fixed order and stops at the first one that is absent.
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

public final class AuthorInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under iv_author_avatar, so a missing view is reported as ivAuthorAvatar and not by this
   * field's name.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView vipStatus;

  @NonNull
  public final TextView authorDesc;

  @NonNull
  public final TextView authorName;

  /**
   * Looked up under tv_follow. The declared type is CanvasTextView, so a plain TextView with that
   * id would fail the assignment with ClassCastException.
   */
  @NonNull
  public final CanvasTextView follow;

  public AuthorInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView vipStatus, @NonNull TextView authorDesc, @NonNull TextView authorName,
      @NonNull CanvasTextView follow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.vipStatus = vipStatus;
    this.authorDesc = authorDesc;
    this.authorName = authorName;
    this.follow = follow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the inflated view, because attachment is handled separately below.
    View root = inflater.inflate(R.layout.include_resource_details_author_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "ivAuthorAvatar";
      // The lookup order here also decides which name is reported when several views are missing
      // at once.
      CircleImageView avatar = rootView.findViewById(R.id.iv_author_avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "ivAuthorVipStatus";
      ImageView vipStatus = rootView.findViewById(R.id.iv_author_vip_status);
      if (vipStatus == null) {
        break missingId;
      }

      missingId = "tvAuthorDesc";
      TextView authorDesc = rootView.findViewById(R.id.tv_author_desc);
      if (authorDesc == null) {
        break missingId;
      }

      missingId = "tvAuthorName";
      TextView authorName = rootView.findViewById(R.id.tv_author_name);
      if (authorName == null) {
        break missingId;
      }

      missingId = "tvFollow";
      // The last required child, so tv_follow is reported only when the other four views exist.
      CanvasTextView follow = rootView.findViewById(R.id.tv_follow);
      if (follow == null) {
        break missingId;
      }

      // The root cast means that binding a view whose root is not a ConstraintLayout throws
      // ClassCastException. This applies as well to the view passed in by the enclosing binding.
      return new AuthorInfoBinding((ConstraintLayout) rootView, avatar, vipStatus, authorDesc,
          authorName, follow);
    }
    // The message uses camel-cased id names. For example, a missing tv_author_desc produces
    // "Missing required view with ID: tvAuthorDesc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
