/*
 * Binds the common_video_loading_cover layout, a ConstraintLayout root with a progress bar and a
 * progress text. inflate creates the layout and hands it to bind, which finds loading_progress and
 * then text_progress. bind constructs the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class VideoLoadingCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView textProgress;

  public VideoLoadingCoverBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ProgressBar loadingProgress,
                                  @NonNull TextView textProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.textProgress = textProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; addView, run when attachToParent is
   * true, needs it non-null.
   */
  @NonNull
  public static VideoLoadingCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_video_loading_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadingCoverBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "loadingProgress";
      ProgressBar loadingProgress = rootView.findViewById(R.id.loading_progress);
      if (loadingProgress == null) {
        break missingId;
      }

      // Reached only after loadingProgress was found, so a message naming textProgress means the
      // progress bar exists but the label does not.
      missingId = "textProgress";
      TextView textProgress = rootView.findViewById(R.id.text_progress);
      if (textProgress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here.
      return new VideoLoadingCoverBinding((ConstraintLayout) rootView, loadingProgress,
          textProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
