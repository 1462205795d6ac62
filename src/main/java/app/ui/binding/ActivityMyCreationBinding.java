/*
 * Binds the views of R.layout.activity_my_creation to typed fields: an image, a title bar, a
 * copy-URL text and a URL description text under a constraint-layout root. The inflate overloads
 * create the view tree and hand it to bind, while bind also accepts a tree inflated elsewhere.
 * Either way, every field is filled only after all four lookups succeed.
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
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * View bindings for R.layout.activity_my_creation.
 */
public final class ActivityMyCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CanvasTextView copyUrlText;

  @NonNull
  public final TextView creationUrlDescText;

  /**
   * Stores the views as given and checks none of them; bind is the path that makes sure no view is
   * absent before calling it.
   */
  public ActivityMyCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TitleBar titleBar,
      @NonNull CanvasTextView copyUrlText, @NonNull TextView creationUrlDescText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.copyUrlText = copyUrlText;
    this.creationUrlDescText = creationUrlDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned view is the layout's
    // own root and not the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_creation, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "img";
      ImageView imageView = rootView.findViewById(R.id.img);
      if (imageView == null) {
        break missingId;
      }

      missingId = "titleBarCreation";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar_creation);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvCopyUrl";
      CanvasTextView copyUrlText = rootView.findViewById(R.id.tv_copy_url);
      if (copyUrlText == null) {
        break missingId;
      }

      missingId = "tvCreationUrlDesc";
      TextView creationUrlDescText = rootView.findViewById(R.id.tv_creation_url_desc);
      if (creationUrlDescText == null) {
        break missingId;
      }

      return new ActivityMyCreationBinding((ConstraintLayout) rootView, imageView, titleBar,
          copyUrlText, creationUrlDescText);
    }
    // Reached only through a break, so missingId names the first absent view. For example, if the
    // title bar is not found, the message ends in titleBarCreation and the last two lookups are
    // skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
