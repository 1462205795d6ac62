/*
 * Binds a ConstraintLayout-rooted screen layout to thirty typed child fields: an AppBarLayout, a
 * CustomCoordinatorLayout, a refresh layout, a status view, an EditText, and many image and text
 * views. inflate inflates the layout without attaching it, optionally adds it to the parent, and
 * hands the root to bind. bind looks up every child in alphabetical field order and stops at the
 * first missing one, throwing with its name; four of these ids come from a library's R class
 * rather than the app's. Once built, the binding only holds references and changes nothing.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.resource.article.widget.CustomCoordinatorLayout;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class ArticleDetailBinding implements ViewBinding {
  /**
   * This is the layout's own root and is what getRoot returns. The thirty fields below are found
   * by id beneath it, and through bind none of them is ever null.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView authorV;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself from the views it references.
   * bind holds it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout bottomBarMenu;

  @NonNull
  public final ConstraintLayout bottomEditView;

  @NonNull
  public final ImageView btnScrollToComment;

  @NonNull
  public final ImageView btnScrollToContent;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final CustomCoordinatorLayout mainContent;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView textCommentCount;

  @NonNull
  public final TextView textFollowTitle;

  @NonNull
  public final CanvasTextView textSendComment;

  @NonNull
  public final TextView textTitleAuthorName;

  @NonNull
  public final TextView textToOpenEdit;

  @NonNull
  public final CircleImageView titleAuthorAvatar;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * bind only checks that this LinearLayout exists; nothing is added to it here.
   */
  @NonNull
  public final LinearLayout videoView;

  @NonNull
  public final View viewEditBg;

  @NonNull
  public final View viewEditEmpty;

  @NonNull
  public final ConstraintLayout viewToolTitle;

  /**
   * Stores the references as given, without checking them, so null and type checks happen only in
   * bind. The call in bind passes arguments in exactly this order, so the signature and that call
   * must change together.
   */
  public ArticleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView authorV, @NonNull Barrier barrier, @NonNull ConstraintLayout bottomBar,
      @NonNull ConstraintLayout bottomBarMenu, @NonNull ConstraintLayout bottomEditView,
      @NonNull ImageView btnScrollToComment, @NonNull ImageView btnScrollToContent,
      @NonNull ImageView collectBtn, @NonNull TextView collectCount, @NonNull EditText editComment,
      @NonNull ImageView iconBack, @NonNull ImageView likeBtn, @NonNull TextView likeCount,
      @NonNull CustomCoordinatorLayout mainContent, @NonNull ImageView shareBtn,
      @NonNull HqwxRefreshLayout smartRefreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull TextView textCommentCount, @NonNull TextView textFollowTitle,
      @NonNull CanvasTextView textSendComment, @NonNull TextView textTitleAuthorName,
      @NonNull TextView textToOpenEdit, @NonNull CircleImageView titleAuthorAvatar,
      @NonNull View titleBackground, @NonNull ConstraintLayout titleBar,
      @NonNull LinearLayout videoView, @NonNull View viewEditBg, @NonNull View viewEditEmpty,
      @NonNull ConstraintLayout viewToolTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authorV = authorV;
    this.barrier = barrier;
    this.bottomBar = bottomBar;
    this.bottomBarMenu = bottomBarMenu;
    this.bottomEditView = bottomEditView;
    this.btnScrollToComment = btnScrollToComment;
    this.btnScrollToContent = btnScrollToContent;
    this.collectBtn = collectBtn;
    this.collectCount = collectCount;
    this.editComment = editComment;
    this.iconBack = iconBack;
    this.likeBtn = likeBtn;
    this.likeCount = likeCount;
    this.mainContent = mainContent;
    this.shareBtn = shareBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
    this.textCommentCount = textCommentCount;
    this.textFollowTitle = textFollowTitle;
    this.textSendComment = textSendComment;
    this.textTitleAuthorName = textTitleAuthorName;
    this.textToOpenEdit = textToOpenEdit;
    this.titleAuthorAvatar = titleAuthorAvatar;
    this.titleBackground = titleBackground;
    this.titleBar = titleBar;
    this.videoView = videoView;
    this.viewEditBg = viewEditBg;
    this.viewEditEmpty = viewEditEmpty;
    this.viewToolTitle = viewToolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type, so callers get the ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params until
    // the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params for the root, and addView
    // below does the attaching. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.article_activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown while the
    // root is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ArticleDetailBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, used in the exception message
    String missingId;
    // Every step writes missingId before its lookup and breaks out on null, so after the block
    // missingId names the first missing view in the order below. Example: with appbar and authorV
    // present but the barrier absent, the message is "Missing required view with ID: barrier",
    // even if later views are also missing.
    missingId: {
      missingId = "appbar";
      // A null rootView fails at this first call with NullPointerException, before any view name
      // is reported.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "authorV";
      // findViewById checks rootView itself and then its descendants, so views at any nesting
      // depth are found. If an id is used in two places, whichever match is reached first is
      // bound.
      ImageView authorV = (ImageView) rootView.findViewById(R.id.author_v);
      if (authorV == null) {
        break missingId;
      }

      missingId = "barrier";
      // This id comes from the com.velrono.data R class, not the app's, so the layout must use that
      // package's id for the lookup to succeed.
      Barrier barrier = (Barrier) rootView.findViewById(com.velrono.data.R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "bottomBar";
      ConstraintLayout bottomBar = (ConstraintLayout) rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "bottomBarMenu";
      ConstraintLayout bottomBarMenu = (ConstraintLayout) rootView.findViewById(R.id.bottom_bar_menu);
      if (bottomBarMenu == null) {
        break missingId;
      }

      missingId = "bottomEditView";
      ConstraintLayout bottomEditView = (ConstraintLayout) rootView.findViewById(R.id.bottom_edit_view);
      if (bottomEditView == null) {
        break missingId;
      }

      missingId = "btnScrollToComment";
      ImageView btnScrollToComment = (ImageView) rootView.findViewById(R.id.btn_scroll_to_comment);
      if (btnScrollToComment == null) {
        break missingId;
      }

      missingId = "btnScrollToContent";
      ImageView btnScrollToContent = (ImageView) rootView.findViewById(R.id.btn_scroll_to_content);
      if (btnScrollToContent == null) {
        break missingId;
      }

      missingId = "collectBtn";
      ImageView collectBtn = (ImageView) rootView.findViewById(R.id.collect_btn);
      if (collectBtn == null) {
        break missingId;
      }

      missingId = "collectCount";
      TextView collectCount = (TextView) rootView.findViewById(R.id.collect_count);
      if (collectCount == null) {
        break missingId;
      }

      missingId = "editComment";
      EditText editComment = (EditText) rootView.findViewById(R.id.edit_comment);
      if (editComment == null) {
        break missingId;
      }

      missingId = "iconBack";
      ImageView iconBack = (ImageView) rootView.findViewById(R.id.icon_back);
      if (iconBack == null) {
        break missingId;
      }

      missingId = "likeBtn";
      ImageView likeBtn = (ImageView) rootView.findViewById(R.id.like_btn);
      if (likeBtn == null) {
        break missingId;
      }

      missingId = "likeCount";
      TextView likeCount = (TextView) rootView.findViewById(R.id.like_count);
      if (likeCount == null) {
        break missingId;
      }

      missingId = "mainContent";
      // The cast is checked only at runtime. A view with this id but of another type throws
      // ClassCastException, not the missing-view exception.
      CustomCoordinatorLayout mainContent = (CustomCoordinatorLayout) rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "shareBtn";
      ImageView shareBtn = (ImageView) rootView.findViewById(R.id.share_btn);
      if (shareBtn == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      // This is also an id from com.velrono.data.R. The same holds for status_view and title_bar
      // below.
      HqwxRefreshLayout smartRefreshLayout = (HqwxRefreshLayout) rootView.findViewById(com.velrono.data.R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = (LoadingDataStatusView) rootView.findViewById(com.velrono.data.R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "textCommentCount";
      TextView textCommentCount = (TextView) rootView.findViewById(R.id.text_comment_count);
      if (textCommentCount == null) {
        break missingId;
      }

      missingId = "textFollowTitle";
      TextView textFollowTitle = (TextView) rootView.findViewById(R.id.text_follow_title);
      if (textFollowTitle == null) {
        break missingId;
      }

      missingId = "textSendComment";
      CanvasTextView textSendComment = (CanvasTextView) rootView.findViewById(R.id.text_send_comment);
      if (textSendComment == null) {
        break missingId;
      }

      missingId = "textTitleAuthorName";
      TextView textTitleAuthorName = (TextView) rootView.findViewById(R.id.text_title_author_name);
      if (textTitleAuthorName == null) {
        break missingId;
      }

      missingId = "textToOpenEdit";
      TextView textToOpenEdit = (TextView) rootView.findViewById(R.id.text_to_open_edit);
      if (textToOpenEdit == null) {
        break missingId;
      }

      missingId = "titleAuthorAvatar";
      CircleImageView titleAuthorAvatar = (CircleImageView) rootView.findViewById(R.id.title_author_avatar);
      if (titleAuthorAvatar == null) {
        break missingId;
      }

      missingId = "titleBackground";
      // titleBackground, viewEditBg and viewEditEmpty are kept as plain View, so no cast is made
      // and any view type with these ids is accepted.
      View titleBackground = rootView.findViewById(R.id.title_background);
      if (titleBackground == null) {
        break missingId;
      }

      missingId = "titleBar";
      ConstraintLayout titleBar = (ConstraintLayout) rootView.findViewById(com.velrono.data.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "videoView";
      LinearLayout videoView = (LinearLayout) rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      missingId = "viewEditBg";
      View viewEditBg = rootView.findViewById(R.id.view_edit_bg);
      if (viewEditBg == null) {
        break missingId;
      }

      missingId = "viewEditEmpty";
      View viewEditEmpty = rootView.findViewById(R.id.view_edit_empty);
      if (viewEditEmpty == null) {
        break missingId;
      }

      missingId = "viewToolTitle";
      ConstraintLayout viewToolTitle = (ConstraintLayout) rootView.findViewById(R.id.view_tool_title);
      if (viewToolTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout is the last check. A root of any other type throws
      // ClassCastException only after all thirty lookups have succeeded.
      return new ArticleDetailBinding((ConstraintLayout) rootView, appbar, authorV, barrier,
          bottomBar, bottomBarMenu, bottomEditView, btnScrollToComment, btnScrollToContent,
          collectBtn, collectCount, editComment, iconBack, likeBtn, likeCount, mainContent, shareBtn,
          smartRefreshLayout, statusView, textCommentCount, textFollowTitle, textSendComment,
          textTitleAuthorName, textToOpenEdit, titleAuthorAvatar, titleBackground, titleBar,
          videoView, viewEditBg, viewEditEmpty, viewToolTitle);
    }
    // Reached only through a break. The fixed prefix is joined to the name, for example "Missing
    // required view with ID: viewToolTitle" when only that last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
