/*
 * Gives typed access to the nine child views of the item_common_msg row, including a Barrier and a
 * plain divider View alongside the text and image views. inflate builds the layout and delegates
 * to bind, which checks every child in a fixed order and throws on the first one absent. A
 * returned binding therefore always has all fields set. getRoot exposes the ConstraintLayout root
 * that holds them.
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
import com.lorlanex.android.canvasbg.widget.CanvasView;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class ItemCommonMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing itself; because it is a View subclass,
   * it is found and held like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleImageView ivMsgType;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final TextView tvMsgDesc;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final CanvasView viewRead;

  /**
   * Here the parameter order matches the field order, so the tenth argument becomes viewRead.
   * Nothing is validated.
   */
  public ItemCommonMsgBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                              @NonNull CircleImageView ivMsgType, @NonNull ImageView ivVipStatus,
                              @NonNull TextView tvMsgDesc, @NonNull TextView tvMsgTime,
                              @NonNull TextView tvMsgTitle, @NonNull TextView tvViewDetails,
                              @NonNull View viewBottomDivider, @NonNull CanvasView viewRead) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivMsgType = ivMsgType;
    this.ivVipStatus = ivVipStatus;
    this.tvMsgDesc = tvMsgDesc;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.tvViewDetails = tvViewDetails;
    this.viewBottomDivider = viewBottomDivider;
    this.viewRead = viewRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params but never attached by the inflater;
   * addView attaches it afterwards, and only if asked, which requires a non-null parent.
   */
  @NonNull
  public static ItemCommonMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonMsgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Lookup order matters only for the error. With both tv_msg_time and view_read absent, the
    // message names tvMsgTime because it is checked first.
    missingId: {
      missingId = "barrier";
      // The barrier ID is read from a separate R class, while the other IDs come from the app's
      // own.
      Barrier barrier = rootView.findViewById(com.velrono.data.R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "ivMsgType";
      CircleImageView ivMsgType = rootView.findViewById(R.id.iv_msg_type);
      if (ivMsgType == null) {
        break missingId;
      }

      missingId = "ivVipStatus";
      ImageView ivVipStatus = rootView.findViewById(R.id.iv_vip_status);
      if (ivVipStatus == null) {
        break missingId;
      }

      missingId = "tvMsgDesc";
      TextView tvMsgDesc = rootView.findViewById(R.id.tv_msg_desc);
      if (tvMsgDesc == null) {
        break missingId;
      }

      missingId = "tvMsgTime";
      TextView tvMsgTime = rootView.findViewById(R.id.tv_msg_time);
      if (tvMsgTime == null) {
        break missingId;
      }

      missingId = "tvMsgTitle";
      TextView tvMsgTitle = rootView.findViewById(R.id.tv_msg_title);
      if (tvMsgTitle == null) {
        break missingId;
      }

      missingId = "tvViewDetails";
      TextView tvViewDetails = rootView.findViewById(R.id.tv_view_details);
      if (tvViewDetails == null) {
        break missingId;
      }

      missingId = "viewBottomDivider";
      View viewBottomDivider = rootView.findViewById(R.id.view_bottom_divider);
      if (viewBottomDivider == null) {
        break missingId;
      }

      missingId = "viewRead";
      CanvasView viewRead = rootView.findViewById(R.id.view_read);
      if (viewRead == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point; the cast to ConstraintLayout assumes the
      // layout's root type.
      return new ItemCommonMsgBinding((ConstraintLayout) rootView, barrier, ivMsgType, ivVipStatus,
          tvMsgDesc, tvMsgTime, tvMsgTitle, tvViewDetails, viewBottomDivider, viewRead);
    }
    // The message carries the camel-case form of the resource name; for example,
    // view_bottom_divider is reported as viewBottomDivider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
