/*
 * Gives code typed access to the views of the item_fans row layout: a CircleImageView, two
 * TextViews, an ImageView, a CanvasTextView, a divider View and a Barrier. A caller either
 * inflates the row, optionally attaching it to a parent, or hands an existing row root to bind.
 * bind checks the seven views in a fixed order, barrier first, and constructs the binding only
 * once all of them are found, so no partially bound instance is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.platform.widgets.CircleImageView;

/**
 * View binding for the {@code item_fans} layout.
 */
public final class FansItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A constraint helper rather than a visible view, yet bind still requires it and fails on it
   * first if it is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView authorDesc;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView vipStatus;

  @NonNull
  public final CanvasTextView follow;

  @NonNull
  public final View bottomDivider;

  public FansItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull CircleImageView avatar, @NonNull TextView authorDesc, @NonNull TextView authorName,
      @NonNull ImageView vipStatus, @NonNull CanvasTextView follow,
      @NonNull View bottomDivider) {
    this.root = root;
    this.barrier = barrier;
    this.avatar = avatar;
    this.authorDesc = authorDesc;
    this.authorName = authorName;
    this.vipStatus = vipStatus;
    this.follow = follow;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's XML layout params, so use the
    // three-argument overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // This id comes from the com.velrono.data R class, not the app's R, so the layout must use
      // that module's barrier id.
      Barrier barrier = rootView.findViewById(com.velrono.data.R.id.barrier);
      if (barrier == null) {
        missingId = "barrier";
        break missingId;
      }
      CircleImageView avatar = rootView.findViewById(R.id.iv_author_avatar);
      if (avatar == null) {
        missingId = "ivAuthorAvatar";
        break missingId;
      }
      TextView authorDesc = rootView.findViewById(R.id.iv_author_desc);
      if (authorDesc == null) {
        // Reported names follow the ids, so authorDesc and authorName are reported as ivAuthorDesc
        // and ivAuthorName.
        missingId = "ivAuthorDesc";
        break missingId;
      }
      TextView authorName = rootView.findViewById(R.id.iv_author_name);
      if (authorName == null) {
        missingId = "ivAuthorName";
        break missingId;
      }
      ImageView vipStatus = rootView.findViewById(R.id.iv_author_vipstatus);
      if (vipStatus == null) {
        missingId = "ivAuthorVipstatus";
        break missingId;
      }
      CanvasTextView follow = rootView.findViewById(R.id.tv_follow);
      if (follow == null) {
        missingId = "tvFollow";
        break missingId;
      }
      View bottomDivider = rootView.findViewById(R.id.view_bottom_divider);
      if (bottomDivider == null) {
        missingId = "viewBottomDivider";
        break missingId;
      }
      // Lookup order only decides which missing view gets reported. The cast requires a
      // ConstraintLayout root.
      return new FansItemBinding((ConstraintLayout) rootView, barrier, avatar, authorDesc, authorName,
          vipStatus, follow, bottomDivider);
    }
    // For example, a row missing both tv_follow and view_bottom_divider reports tvFollow, because
    // the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
