/*
 * Wraps the inflated article_skeleton_discovers_item layout, whose root must be a
 * ConstraintLayout, and exposes its avatar and four plain views as final fields. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order and either builds the holder or throws on the first missing view. The holder keeps
 * no other state, so callers read its fields once inflate or bind has returned.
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
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class ArticleSkeletonDiscoversItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Only stores the references it is given and checks nothing, since the NonNull annotations are
   * not enforced at run time; direct callers must pass views that were really found.
   */
  public ArticleSkeletonDiscoversItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleSkeletonDiscoversItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout_ attributes on the root produce no layout params, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleSkeletonDiscoversItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are made for it. Attachment stays false here
    // and is done below, so the root returned is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.article_skeleton_discovers_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleSkeletonDiscoversItemBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "ivAvatar";
      CircleImageView avatar = rootView.findViewById(R.id.iv_avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      missingId = "view3";
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      missingId = "view4";
      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ArticleSkeletonDiscoversItemBinding((ConstraintLayout) rootView, avatar, view1,
          view2, view3, view4);
    }
    // Names the first missing view in lookup order. For example, if both iv_avatar and view1 are
    // absent, the message ends in ivAvatar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
