/*
 * Holds the inflated article_layout_video layout and its single VideoView, exposed as
 * baseVideoView. Both inflate overloads build the view tree and hand the root to bind, which does
 * the one lookup and either constructs the holder or throws.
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
import app.player.control.VideoView;

/**
 * Binds the article video layout. The root must be a ConstraintLayout holding a VideoView.
 */
public final class ArticleVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoView baseVideoView;

  public ArticleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView baseVideoView) {
    this.rootView = rootView;
    this.baseVideoView = baseVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params. The root is attached below when
    // asked, so the method returns the inflated view itself.
    View root = inflater.inflate(R.layout.article_layout_video, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleVideoBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "baseVideoView";
      VideoView baseVideoView = rootView.findViewById(R.id.baseVideoView);
      if (baseVideoView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout, even if
      // the VideoView was found.
      return new ArticleVideoBinding((ConstraintLayout) rootView, baseVideoView);
    }
    // missingId is set in only one place, so the message always ends in baseVideoView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
