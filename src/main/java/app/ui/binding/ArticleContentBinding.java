/*
 * Holds typed references to the views of the article_activity_article_content layout so callers
 * can reach them without doing their own lookups. The inflate overloads create the layout and hand
 * its root to bind. bind finds each child by ID, wraps the two included author sections in
 * AuthorInfoBinding objects and builds the holder. Every field is final and set once in the
 * constructor, so a binding describes one inflated view tree for its lifetime. Both ViewStub
 * fields refer to the stubs as found at bind time, so bind has to run before either stub is
 * inflated and replaces itself in the hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class ArticleContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentParentView;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewStub graphicArticleContentViewStub;

  @NonNull
  public final TextView helpTips;

  @NonNull
  public final AuthorInfoBinding includeAuthorDetailsBottom;

  @NonNull
  public final AuthorInfoBinding includeAuthorDetailsMiddle;

  @NonNull
  public final ImageView likeArticleBtn;

  @NonNull
  public final TextView originalTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewStub videoArticleContentViewStub;

  public ArticleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentParentView, @NonNull View divider,
      @NonNull ViewStub graphicArticleContentViewStub, @NonNull TextView helpTips,
      @NonNull AuthorInfoBinding includeAuthorDetailsBottom,
      @NonNull AuthorInfoBinding includeAuthorDetailsMiddle, @NonNull ImageView likeArticleBtn,
      @NonNull TextView originalTips, @NonNull TextView title,
      @NonNull ViewStub videoArticleContentViewStub) {
    this.rootView = rootView;
    this.contentParentView = contentParentView;
    this.divider = divider;
    this.graphicArticleContentViewStub = graphicArticleContentViewStub;
    this.helpTips = helpTips;
    this.includeAuthorDetailsBottom = includeAuthorDetailsBottom;
    this.includeAuthorDetailsMiddle = includeAuthorDetailsMiddle;
    this.likeArticleBtn = likeArticleBtn;
    this.originalTips = originalTips;
    this.title = title;
    this.videoArticleContentViewStub = videoArticleContentViewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument, which lets generic
    // ViewBinding code attach or show the whole tree.
    return rootView;
  }

  @NonNull
  public static ArticleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params until something
    // later adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.article_activity_article_content, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added only after
    // inflation, and bind runs on it in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the error message.
    String missingId;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest absent
      // view is reported; if help_tips were absent, the message would read "Missing required view
      // with ID: helpTips" and the later views would not be searched.
      FrameLayout contentParentView = rootView.findViewById(R.id.content_parent_view);
      if (contentParentView == null) {
        missingId = "contentParentView";
        break missingId;
      }

      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      ViewStub graphicArticleContentViewStub = rootView.findViewById(R.id.graphic_article_content_view_stub);
      if (graphicArticleContentViewStub == null) {
        missingId = "graphicArticleContentViewStub";
        break missingId;
      }

      TextView helpTips = rootView.findViewById(R.id.help_tips);
      if (helpTips == null) {
        missingId = "helpTips";
        break missingId;
      }

      View includeAuthorDetailsBottom = rootView.findViewById(R.id.include_author_details_bottom);
      if (includeAuthorDetailsBottom == null) {
        missingId = "includeAuthorDetailsBottom";
        break missingId;
      }
      // The include is wrapped only after its root is found, and the nested binding, not the raw
      // View, is what the constructor stores.
      AuthorInfoBinding binding_includeAuthorDetailsBottom = AuthorInfoBinding.bind(includeAuthorDetailsBottom);

      View includeAuthorDetailsMiddle = rootView.findViewById(R.id.include_author_details_middle);
      if (includeAuthorDetailsMiddle == null) {
        missingId = "includeAuthorDetailsMiddle";
        break missingId;
      }
      AuthorInfoBinding binding_includeAuthorDetailsMiddle = AuthorInfoBinding.bind(includeAuthorDetailsMiddle);

      ImageView likeArticleBtn = rootView.findViewById(R.id.like_article_btn);
      if (likeArticleBtn == null) {
        missingId = "likeArticleBtn";
        break missingId;
      }

      TextView originalTips = rootView.findViewById(R.id.original_tips);
      if (originalTips == null) {
        missingId = "originalTips";
        break missingId;
      }

      // This ID comes from androidx.media.R rather than the app's R, so the title view in the
      // layout must carry that same ID value.
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      ViewStub videoArticleContentViewStub = rootView.findViewById(R.id.video_article_content_view_stub);
      if (videoArticleContentViewStub == null) {
        missingId = "videoArticleContentViewStub";
        break missingId;
      }

      // The cast assumes the argument is the layout's root ConstraintLayout; any other view type
      // throws ClassCastException here even when every child was found.
      return new ArticleContentBinding((ConstraintLayout) rootView, contentParentView, divider,
          graphicArticleContentViewStub, helpTips, binding_includeAuthorDetailsBottom,
          binding_includeAuthorDetailsMiddle, likeArticleBtn, originalTips, title,
          videoArticleContentViewStub);
    }
    // Reached only through a break, so missingId is always assigned; the message carries the field
    // name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
