/*
 * Binds the dialog_policy layout: a MediumBoldTextView title, four TextViews and a LinearLayout
 * panel, all under a LinearLayout root. Most of the ids come from com.velrono.data's R, so the
 * layout must use that module's ids for bind to succeed. inflate builds the layout and delegates
 * to bind. bind checks the six views in order and either constructs the binding or throws, naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/**
 * View binding for the {@code dialog_policy} layout.
 */
public final class PolicyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subMessageText;

  @NonNull
  public final TextView sureText;

  /**
   * Typed as MediumBoldTextView, so the view with id tv_title must be that class or a subclass.
   * Any other type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MediumBoldTextView titleText;

  public PolicyDialogBinding(@NonNull LinearLayout root, @NonNull LinearLayout bottomPanel,
      @NonNull TextView cancelText, @NonNull TextView messageText,
      @NonNull TextView subMessageText, @NonNull TextView sureText,
      @NonNull MediumBoldTextView titleText) {
    this.root = root;
    this.bottomPanel = bottomPanel;
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.subMessageText = subMessageText;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // Five of the six ids come from com.velrono.data's R class. Only the cancel text uses the
      // app's R.
      LinearLayout bottomPanel = rootView.findViewById(com.velrono.data.R.id.common_dialog_bottom_panel);
      if (bottomPanel == null) {
        missingId = "commonDialogBottomPanel";
        break missingId;
      }
      // The only lookup that uses the app's R. Its reported name, tvCacel, mirrors the id tv_cacel
      // exactly.
      TextView cancelText = rootView.findViewById(R.id.tv_cacel);
      if (cancelText == null) {
        missingId = "tvCacel";
        break missingId;
      }
      TextView messageText = rootView.findViewById(com.velrono.data.R.id.tv_message);
      if (messageText == null) {
        missingId = "tvMessage";
        break missingId;
      }
      TextView subMessageText = rootView.findViewById(com.velrono.data.R.id.tv_sub_message);
      if (subMessageText == null) {
        missingId = "tvSubMessage";
        break missingId;
      }
      TextView sureText = rootView.findViewById(com.velrono.data.R.id.tv_sure);
      if (sureText == null) {
        missingId = "tvSure";
        break missingId;
      }
      MediumBoldTextView titleText = rootView.findViewById(com.velrono.data.R.id.tv_title);
      if (titleText == null) {
        missingId = "tvTitle";
        break missingId;
      }
      // Reached only if all six lookups succeed; the cast requires a LinearLayout root.
      return new PolicyDialogBinding((LinearLayout) rootView, bottomPanel, cancelText, messageText,
          subMessageText, sureText, titleText);
    }
    // For example, a layout missing both tv_sub_message and tv_title reports tvSubMessage, the
    // earlier of the two lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
