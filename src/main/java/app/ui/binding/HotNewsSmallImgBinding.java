/*
 * Wraps a ranked list item that reuses the small-image news layout as an inner binding, adding a
 * rank TextView and a divider. bind finds the included view by an id from com.velrono.data's R and
 * binds it through NewsSmallImgBinding. It then looks up the two views that use app ids, throwing
 * with the name of the first one missing.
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
 * View binding for the {@code item_index_hot_news_small_img} layout.
 */
public final class HotNewsSmallImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * An inner binding created from the view with id content; that layout's own views are reached
   * through it.
   */
  @NonNull
  public final NewsSmallImgBinding content;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView rankText;

  public HotNewsSmallImgBinding(@NonNull ConstraintLayout root, @NonNull NewsSmallImgBinding content,
      @NonNull View bottomDivider, @NonNull TextView rankText) {
    this.root = root;
    this.content = content;
    this.bottomDivider = bottomDivider;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HotNewsSmallImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotNewsSmallImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_hot_news_small_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotNewsSmallImgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // This id comes from com.velrono.data's R, while the divider and rank ids come from the
      // app's R.
      View content = rootView.findViewById(com.velrono.data.R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }
      // Named content_ because the local View content is still in scope; the field keeps the name
      // content.
      NewsSmallImgBinding content_ = NewsSmallImgBinding.bind(content);
      View bottomDivider = rootView.findViewById(R.id.hot_bottom_divider);
      if (bottomDivider == null) {
        missingId = "hotBottomDivider";
        break missingId;
      }
      TextView rankText = rootView.findViewById(R.id.tv_rank);
      if (rankText == null) {
        missingId = "tvRank";
        break missingId;
      }
      return new HotNewsSmallImgBinding((ConstraintLayout) rootView, content_, bottomDivider,
          rankText);
    }
    // For example, a missing tv_rank gives "Missing required view with ID: tvRank".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
