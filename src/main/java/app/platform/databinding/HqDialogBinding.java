/*
 * Inflates the platform_dialog_hq layout and binds fourteen of its children, among them panels,
 * two buttons, title and message text, a scroll view and a close icon, plus the ConstraintLayout
 * root. Both inflate overloads hand the inflated root to bind. bind looks each child up in a fixed
 * order and builds the binding only when all fourteen are found. The public constructor does no
 * checks of its own, so bind is the path that ensures every field holds a found view.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.MaxHeightScrollView;

public final class HqDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view that getRoot returns; bind takes it from its
   * argument, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  /**
   * Found by hq_dialog_scrollview and typed as the platform's own MaxHeightScrollView, so the
   * layout must declare that class for the lookup to match.
   */
  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final FrameLayout titlePanel;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Looked up by the ID linearLayout4, so a missing view is reported as "linearLayout4" and not by
   * this field's name.
   */
  @NonNull
  public final LinearLayout extraPanel;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type:
   * bottomPanel and contentPanel are both LinearLayout, and the two buttons are both Button.
   * Swapping such a pair still compiles but wires the wrong view to a field.
   */
  public HqDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomPanel,
      @NonNull LinearLayout contentPanel, @NonNull FrameLayout customContainer,
      @NonNull FrameLayout customPanel, @NonNull View dividerView, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull MaxHeightScrollView scrollView,
      @NonNull TextView messageText, @NonNull TextView titleText, @NonNull View middleDivider,
      @NonNull FrameLayout titlePanel, @NonNull ImageView closeIcon,
      @NonNull LinearLayout extraPanel) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.contentPanel = contentPanel;
    this.customContainer = customContainer;
    this.customPanel = customPanel;
    this.dividerView = dividerView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.titleText = titleText;
    this.middleDivider = middleDivider;
    this.titlePanel = titlePanel;
    this.closeIcon = closeIcon;
    this.extraPanel = extraPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HqDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HqDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own ConstraintLayout root, which bind needs; the
    // parent only sets layout parameters until addView runs.
    View root = inflater.inflate(R.layout.platform_dialog_hq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HqDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // The order of the checks decides which name is reported. If hq_dialog_divider were missing,
      // the first four views would be found, the message would end in "hqDialogDivider", and the
      // later lookups would not run.
      missingId = "hqDialogBottomPanel";
      LinearLayout bottomPanel = rootView.findViewById(R.id.hq_dialog_bottom_panel);
      if (bottomPanel == null) {
        break missingId;
      }

      missingId = "hqDialogContentPanel";
      LinearLayout contentPanel = rootView.findViewById(R.id.hq_dialog_content_panel);
      if (contentPanel == null) {
        break missingId;
      }

      missingId = "hqDialogCustom";
      FrameLayout customContainer = rootView.findViewById(R.id.hq_dialog_custom);
      if (customContainer == null) {
        break missingId;
      }

      missingId = "hqDialogCustomPanel";
      FrameLayout customPanel = rootView.findViewById(R.id.hq_dialog_custom_panel);
      if (customPanel == null) {
        break missingId;
      }

      missingId = "hqDialogDivider";
      View dividerView = rootView.findViewById(R.id.hq_dialog_divider);
      if (dividerView == null) {
        break missingId;
      }

      missingId = "hqDialogLeftButton";
      Button leftButton = rootView.findViewById(R.id.hq_dialog_left_button);
      if (leftButton == null) {
        break missingId;
      }

      missingId = "hqDialogRightButton";
      Button rightButton = rootView.findViewById(R.id.hq_dialog_right_button);
      if (rightButton == null) {
        break missingId;
      }

      missingId = "hqDialogScrollview";
      MaxHeightScrollView scrollView = rootView.findViewById(R.id.hq_dialog_scrollview);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "hqDialogTvMessage";
      TextView messageText = rootView.findViewById(R.id.hq_dialog_tv_message);
      if (messageText == null) {
        break missingId;
      }

      missingId = "hqDialogTvTitle";
      TextView titleText = rootView.findViewById(R.id.hq_dialog_tv_title);
      if (titleText == null) {
        break missingId;
      }

      missingId = "hqDividerMiddle";
      View middleDivider = rootView.findViewById(R.id.hq_divider_middle);
      if (middleDivider == null) {
        break missingId;
      }

      missingId = "hqTitlePanel";
      FrameLayout titlePanel = rootView.findViewById(R.id.hq_title_panel);
      if (titlePanel == null) {
        break missingId;
      }

      missingId = "ivClose";
      // Only this root is searched, so the iv_close ID can also appear in other layouts without
      // clashing.
      ImageView closeIcon = rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      missingId = "linearLayout4";
      LinearLayout extraPanel = rootView.findViewById(R.id.linearLayout4);
      if (extraPanel == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; any other root type throws ClassCastException here, even after
      // every child was found.
      return new HqDialogBinding((ConstraintLayout) rootView, bottomPanel, contentPanel,
          customContainer, customPanel, dividerView, leftButton, rightButton, scrollView,
          messageText, titleText, middleDivider, titlePanel, closeIcon, extraPanel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
