/*
 * Binds the common_video_controller_cover_portrait layout, exposing its top and bottom bars, back,
 * play-status and screen-toggle buttons, seek bar, time labels, guide image and title. inflate
 * creates the layout and passes the root to bind, which finds ten children in a fixed order and
 * throws on the first one absent. Otherwise it builds the binding through the constructor, whose
 * parameters follow the lookup order rather than the field declaration order. The class holds no
 * state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class VideoControllerCoverPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final ImageView imageGuide;

  @NonNull
  public final ImageView playStatusBtn;

  /**
   * findViewById is generic, so a view of the wrong class under a bound ID fails with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView toggleScreenBtn;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are taken in lookup order: toggle button first, then the back button, bottom bar,
   * play button, top bar, guide image, seek bar, current and total times, and the title as
   * textView. Swapping two arguments of the same type still compiles but wires views to the wrong
   * fields.
   */
  public VideoControllerCoverPortraitBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView toggleScreenBtn,
                                             @NonNull ImageView backBtn,
                                             @NonNull ConstraintLayout bottomBar,
                                             @NonNull ImageView playStatusBtn,
                                             @NonNull ConstraintLayout topBar,
                                             @NonNull ImageView imageGuide, @NonNull SeekBar seekBar,
                                             @NonNull TextView currentTimeText,
                                             @NonNull TextView totalTimeText,
                                             @NonNull TextView textView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomBar = bottomBar;
    this.currentTimeText = currentTimeText;
    this.imageGuide = imageGuide;
    this.playStatusBtn = playStatusBtn;
    this.seekBar = seekBar;
    this.toggleScreenBtn = toggleScreenBtn;
    this.topBar = topBar;
    this.totalTimeText = totalTimeText;
    // The last constructor argument, named textView, becomes titleText.
    this.titleText = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControllerCoverPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent only for layout params; attachment is done by addView
   * afterwards when requested, so parent must be non-null in that case.
   */
  @NonNull
  public static VideoControllerCoverPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_video_controller_cover_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControllerCoverPortraitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Each absent view breaks to the throw. For example, if only seek_bar is missing, six lookups
    // succeed, seekBar is the seventh, and the time and title lookups never run.
    missingId: {
      missingId = "btnToggleScreen";
      ImageView toggleScreenBtn = rootView.findViewById(R.id.btn_toggle_screen);
      if (toggleScreenBtn == null) {
        break missingId;
      }

      missingId = "controllerBackBtn";
      ImageView backBtn = rootView.findViewById(R.id.controller_back_btn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "controllerBottomBar";
      ConstraintLayout bottomBar = rootView.findViewById(R.id.controller_bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "controllerPlayStatusBtn";
      ImageView playStatusBtn = rootView.findViewById(R.id.controller_play_status_btn);
      if (playStatusBtn == null) {
        break missingId;
      }

      missingId = "controllerTopBar";
      ConstraintLayout topBar = rootView.findViewById(R.id.controller_top_bar);
      if (topBar == null) {
        break missingId;
      }

      missingId = "imageGuide";
      ImageView imageGuide = rootView.findViewById(R.id.image_guide);
      if (imageGuide == null) {
        break missingId;
      }

      missingId = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "textCurrentTime";
      TextView currentTimeText = rootView.findViewById(R.id.text_current_time);
      if (currentTimeText == null) {
        break missingId;
      }

      missingId = "textTotalTime";
      TextView totalTimeText = rootView.findViewById(R.id.text_total_time);
      if (totalTimeText == null) {
        break missingId;
      }

      missingId = "title";
      // The title ID is taken from the androidx.media R class rather than the app's own, so the
      // layout must contain a view registered under that ID.
      TextView titleText = rootView.findViewById(androidx.media.R.id.title);
      if (titleText == null) {
        break missingId;
      }


      // The root cast requires a ConstraintLayout root; any other type throws ClassCastException
      // here.
      return new VideoControllerCoverPortraitBinding(
                                                     (ConstraintLayout) rootView,
                                                     toggleScreenBtn,
                                                     backBtn,
                                                     bottomBar,
                                                     playStatusBtn,
                                                     topBar,
                                                     imageGuide,
                                                     seekBar,
                                                     currentTimeText,
                                                     totalTimeText,
                                                     titleText);
    }
    // missingId holds camel-case resource names such as btnToggleScreen and controllerBackBtn, not
    // the Java field names toggleScreenBtn and backBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
