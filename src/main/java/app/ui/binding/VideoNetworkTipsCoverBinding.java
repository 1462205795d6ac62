/*
 * Binds the common_video_network_tips_cover layout: a tips label, two further text views and a
 * Guideline, all inside a ConstraintLayout root. inflate delegates to bind, which looks up the
 * four children in order and builds the object only if all are found. The first child that is
 * absent is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class VideoNetworkTipsCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView autoContinuePlay;

  @NonNull
  public final TextView continuePlay;

  /**
   * Guideline is a ConstraintLayout helper and a View subclass, so it is found through
   * findViewById like any visible child.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView tipsText;

  /**
   * Parameters follow the field order; none is checked for null.
   */
  public VideoNetworkTipsCoverBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView autoContinuePlay,
                                      @NonNull TextView continuePlay, @NonNull Guideline guideLine,
                                      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.autoContinuePlay = autoContinuePlay;
    this.continuePlay = continuePlay;
    this.guideLine = guideLine;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNetworkTipsCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, addView does it afterwards, which
   * requires a non-null parent.
   */
  @NonNull
  public static VideoNetworkTipsCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_video_network_tips_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNetworkTipsCoverBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "autoContinuePlay";
      TextView autoContinuePlay = rootView.findViewById(R.id.auto_continue_play);
      if (autoContinuePlay == null) {
        break missingId;
      }

      missingId = "continuePlay";
      TextView continuePlay = rootView.findViewById(R.id.continue_play);
      if (continuePlay == null) {
        break missingId;
      }

      // If auto_continue_play and continue_play are found but guide_line is not, the message ends
      // in guideLine, and text_tips is never looked up.
      missingId = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      // Reported as textTips, the camel-case resource name, while the field is tipsText.
      missingId = "textTips";
      TextView tipsText = rootView.findViewById(R.id.text_tips);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new VideoNetworkTipsCoverBinding((ConstraintLayout) rootView, autoContinuePlay,
          continuePlay, guideLine, tipsText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
