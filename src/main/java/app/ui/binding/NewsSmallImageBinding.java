/*
 * Binds the small-image news layout, which is a merge layout. Its children are inflated straight
 * into a caller-supplied parent, and that parent then serves as the binding's root. So inflate
 * needs a parent and takes no attach flag, and bind runs on the parent rather than on a separately
 * inflated view. bind resolves six views (a Barrier, a divider, the news image, the title and read
 * count texts, and a bottom divider) and throws NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasImageView;

public final class NewsSmallImageBinding implements ViewBinding {
  /**
   * Typed as plain View, since the root is whatever container the merge content was added to and
   * no cast is made.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final CanvasImageView newsImage;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final View bottomDivider;

  public NewsSmallImageBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull CanvasImageView newsImage, @NonNull TextView newsTitle,
      @NonNull TextView readCount, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
    this.readCount = readCount;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed even with the annotation, because a merge layout cannot be
    // inflated without a parent to receive its children.
    if (parent == null) {
      throw new NullPointerException("parent");
    } else {
      // The two-argument inflate attaches the merged children to parent. The lookups that follow
      // therefore search parent's whole subtree, including any views parent already had.
      inflater.inflate(R.layout.merge_news_small_img, parent);
      return bind(parent);
    }
  }

  @NonNull
  public static NewsSmallImageBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported when it is missing.
    String missingId;
    missingId: {
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(com.velrono.data.R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "tvNewsImg";
      CanvasImageView newsImage = rootView.findViewById(R.id.tv_news_img);
      if (newsImage == null) {
        break missingId;
      }

      missingId = "tvNewsTitle";
      TextView newsTitle = rootView.findViewById(R.id.tv_news_title);
      if (newsTitle == null) {
        break missingId;
      }

      missingId = "tvReadCount";
      TextView readCount = rootView.findViewById(R.id.tv_read_count);
      if (readCount == null) {
        break missingId;
      }

      missingId = "viewBottomDivider";
      View bottomDivider = rootView.findViewById(R.id.view_bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      return new NewsSmallImageBinding(rootView, barrier, divider, newsImage, newsTitle, readCount,
          bottomDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
