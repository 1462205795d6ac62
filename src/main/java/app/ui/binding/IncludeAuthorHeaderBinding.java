/*
 * Binds the include_author_header layout: a ConstraintLayout root with avatar and background
 * images, name and description, three count and label pairs, a follow view and an avatar backdrop.
 * inflate creates the tree and hands its root to bind. bind performs thirteen id lookups in a
 * fixed order and stops at the first one that is absent. On success the constructor copies every
 * view into a public final field, and that becomes the holder's only state.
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
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class IncludeAuthorHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under img_avatar, a different spelling from the iv_author_avatar used by
   * AuthorInfoBinding, so the two layouts cannot share ids for the avatar.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * Looked up as iv_bg_img, so a failure reports ivBgImg, not bgImage.
   */
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView vipStatus;

  /**
   * The name, fans count, follower count and praise count fields are typed MediumBoldTextView.
   * Views with these ids must be of that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView authorName;

  /**
   * Resolved from text_text_author_desc, which is reported as textTextAuthorDesc when missing.
   */
  @NonNull
  public final TextView authorDesc;

  /**
   * The three count fields each pair with a plain TextView label under a matching _desc id. All
   * six are required.
   */
  @NonNull
  public final MediumBoldTextView fansCount;

  @NonNull
  public final TextView fansCountDesc;

  @NonNull
  public final CanvasTextView follow;

  @NonNull
  public final MediumBoldTextView followerCount;

  @NonNull
  public final TextView followerCountDesc;

  @NonNull
  public final MediumBoldTextView praiseCount;

  @NonNull
  public final TextView praiseCountDesc;

  /**
   * A plain View, so any view type with id view_avatar_bg satisfies the lookup.
   */
  @NonNull
  public final View avatarBg;

  /**
   * Parameters follow the same order as the lookups in bind. Callers building this directly must
   * keep that order, because several neighbours share a type and would swap silently.
   */
  public IncludeAuthorHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView bgImage, @NonNull ImageView vipStatus,
      @NonNull MediumBoldTextView authorName, @NonNull TextView authorDesc,
      @NonNull MediumBoldTextView fansCount, @NonNull TextView fansCountDesc,
      @NonNull CanvasTextView follow, @NonNull MediumBoldTextView followerCount,
      @NonNull TextView followerCountDesc, @NonNull MediumBoldTextView praiseCount,
      @NonNull TextView praiseCountDesc, @NonNull View avatarBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgImage = bgImage;
    this.vipStatus = vipStatus;
    this.authorName = authorName;
    this.authorDesc = authorDesc;
    this.fansCount = fansCount;
    this.fansCountDesc = fansCountDesc;
    this.follow = follow;
    this.followerCount = followerCount;
    this.followerCountDesc = followerCountDesc;
    this.praiseCount = praiseCount;
    this.praiseCountDesc = praiseCountDesc;
    this.avatarBg = avatarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root handed to bind is the layout's own root, which
    // the cast below requires.
    View root = inflater.inflate(R.layout.include_author_header, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAuthorHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "imgAvatar";
      // The first lookup, so a missing img_avatar is always the name reported, whatever else is
      // absent.
      CircleImageView avatar = rootView.findViewById(R.id.img_avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "ivBgImg";
      ImageView bgImage = rootView.findViewById(R.id.iv_bg_img);
      if (bgImage == null) {
        break missingId;
      }

      missingId = "ivVipStatus";
      ImageView vipStatus = rootView.findViewById(R.id.iv_vip_status);
      if (vipStatus == null) {
        break missingId;
      }

      missingId = "textAuthorName";
      MediumBoldTextView authorName = rootView.findViewById(R.id.text_author_name);
      if (authorName == null) {
        break missingId;
      }

      // The reported name is derived from the id, not the field, so a missing authorDesc shows as
      // textTextAuthorDesc.
      missingId = "textTextAuthorDesc";
      TextView authorDesc = rootView.findViewById(R.id.text_text_author_desc);
      if (authorDesc == null) {
        break missingId;
      }

      missingId = "tvFansCount";
      MediumBoldTextView fansCount = rootView.findViewById(R.id.tv_fans_count);
      if (fansCount == null) {
        break missingId;
      }

      missingId = "tvFansCountDesc";
      TextView fansCountDesc = rootView.findViewById(R.id.tv_fans_count_desc);
      if (fansCountDesc == null) {
        break missingId;
      }

      // A CanvasTextView, unlike the MediumBoldTextView counts around it. A view with tv_follow of
      // another type fails with ClassCastException rather than the missing-view message.
      missingId = "tvFollow";
      CanvasTextView follow = rootView.findViewById(R.id.tv_follow);
      if (follow == null) {
        break missingId;
      }

      missingId = "tvFollowerCount";
      MediumBoldTextView followerCount = rootView.findViewById(R.id.tv_follower_count);
      if (followerCount == null) {
        break missingId;
      }

      missingId = "tvFollowerCountDesc";
      TextView followerCountDesc = rootView.findViewById(R.id.tv_follower_count_desc);
      if (followerCountDesc == null) {
        break missingId;
      }

      missingId = "tvPraiseCount";
      MediumBoldTextView praiseCount = rootView.findViewById(R.id.tv_praise_count);
      if (praiseCount == null) {
        break missingId;
      }

      missingId = "tvPraiseCountDesc";
      TextView praiseCountDesc = rootView.findViewById(R.id.tv_praise_count_desc);
      if (praiseCountDesc == null) {
        break missingId;
      }

      // The final check. view_avatar_bg is reported only if all twelve earlier lookups succeeded.
      missingId = "viewAvatarBg";
      View avatarBg = rootView.findViewById(R.id.view_avatar_bg);
      if (avatarBg == null) {
        break missingId;
      }

      // All thirteen children have been found by this point. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new IncludeAuthorHeaderBinding((ConstraintLayout) rootView, avatar, bgImage, vipStatus,
          authorName, authorDesc, fansCount, fansCountDesc, follow, followerCount,
          followerCountDesc, praiseCount, praiseCountDesc, avatarBg);
    }
    // Reports one name only. For example, if both tv_fans_count and tv_follow are absent, the
    // message ends in tvFansCount because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
