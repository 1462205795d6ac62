/*
 * Binds the article_layout_video_content layout: a ConstraintLayout root holding two text views
 * and a nested ConstraintLayout. inflate produces the tree and bind resolves the three children in
 * order, contentText, expandText and then expandView. The first one that is absent aborts
 * construction with a NullPointerException naming it.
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

public final class ArticleVideoContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView expandText;

  /**
   * A separate ConstraintLayout inside the root, distinct from rootView. It is found by its own
   * id, expand_view.
   */
  @NonNull
  public final ConstraintLayout expandView;

  public ArticleVideoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView expandText,
      @NonNull ConstraintLayout expandView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.expandText = expandText;
    this.expandView = expandView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the inflated view. That
    // root is what bind casts.
    View root = inflater.inflate(R.layout.article_layout_video_content, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleVideoContentBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "contentText";
      // The lookup searches the whole subtree under rootView, so content_text may sit at any
      // depth.
      TextView contentText = rootView.findViewById(R.id.content_text);
      if (contentText == null) {
        break missingId;
      }

      missingId = "expandText";
      TextView expandText = rootView.findViewById(R.id.expand_text);
      if (expandText == null) {
        break missingId;
      }

      missingId = "expandView";
      // Assigning to ConstraintLayout means a view with this id of another type fails with
      // ClassCastException, not the missing-view error.
      ConstraintLayout expandView = rootView.findViewById(R.id.expand_view);
      if (expandView == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root cast requires a ConstraintLayout.
      return new ArticleVideoContentBinding((ConstraintLayout) rootView, contentText, expandText,
          expandView);
    }
    // With expand_text missing, for example, the message reads "Missing required view with ID:
    // expandText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
