/*
 * Holds typed references to the eight child views of the comment detail dialog layout, plus its
 * ConstraintLayout root. A caller gets an instance from inflate or from bind. inflate inflates the
 * layout detached, adds it to a parent if asked, and hands the root to bind. bind can also be
 * called directly on a view tree inflated elsewhere. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent, throwing NullPointerException with that child's
 * name. The constructor only stores the references it receives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class CommentDetailDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomEditView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final CanvasTextView textSendComment;

  @NonNull
  public final TextView title;

  public CommentDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomEditView, @NonNull ImageView btnClose,
      @NonNull EditText editComment, @NonNull ConstraintLayout mainContent,
      @NonNull HqwxRefreshLayout smartRefreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull CanvasTextView textSendComment, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomEditView = bottomEditView;
    this.btnClose = btnClose;
    this.editComment = editComment;
    this.mainContent = mainContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
    this.textSendComment = textSendComment;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so addView below is the only
    // place the root joins parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.comment_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailDialogBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported when it is missing.
    String missingId;
    // Each lookup sets missingId first, so a break out of this block leaves it naming the view
    // that was not found. For example, if edit_comment is absent, the first two lookups succeed
    // and the message ends with editComment. Lookups after the failing one are skipped.
    missingId: {
      missingId = "bottomEditView";
      LinearLayout bottomEditView = rootView.findViewById(R.id.bottom_edit_view);
      if (bottomEditView == null) {
        break missingId;
      }

      missingId = "btnClose";
      ImageView btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      missingId = "editComment";
      EditText editComment = rootView.findViewById(R.id.edit_comment);
      if (editComment == null) {
        break missingId;
      }

      missingId = "mainContent";
      ConstraintLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      // smartRefreshLayout and statusView use ids from com.velrono.data.R, so the layout must use
      // those same id names.
      HqwxRefreshLayout smartRefreshLayout =
          rootView.findViewById(com.velrono.data.R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(com.velrono.data.R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "textSendComment";
      CanvasTextView textSendComment = rootView.findViewById(R.id.text_send_comment);
      if (textSendComment == null) {
        break missingId;
      }

      missingId = "title";
      // title is looked up with the id from androidx.media.R, so the layout's title view must
      // carry an id with that same name.
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        break missingId;
      }

      return new CommentDetailDialogBinding((ConstraintLayout) rootView, bottomEditView, btnClose,
          editComment, mainContent, smartRefreshLayout, statusView, textSendComment, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
