/*
 * Gives typed access to the message center layout: a back icon, a TabLayout, a CanvasTextView, a
 * toolbar title and a ViewPager2, under a ConstraintLayout root. inflate creates the view tree and
 * hands it to bind. bind resolves each child by ID in order and stops at the first one that is
 * absent, throwing with that field's name. A successful call returns an instance whose fields are
 * all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ActivityMsgCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleBarBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CanvasTextView tvAllRead;

  @NonNull
  public final MediumBoldTextView tvToolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Performs no lookups or checks, so an instance built directly here lacks the guarantee that
   * bind gives.
   */
  public ActivityMsgCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleBarBack, @NonNull TabLayout tabLayout,
      @NonNull CanvasTextView tvAllRead, @NonNull MediumBoldTextView tvToolbarTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivTitleBarBack = ivTitleBarBack;
    this.tabLayout = tabLayout;
    this.tvAllRead = tvAllRead;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The view is attached below
    // when asked, and that step throws if the parent is null.
    View root = inflater.inflate(R.layout.activity_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Each lookup searches the root and its descendants. A view of the wrong class under one of
      // these IDs throws ClassCastException at its cast instead of being reported as missing.
      id = R.id.iv_title_bar_back;
      ImageView ivTitleBarBack = (ImageView) rootView.findViewById(id);
      if (ivTitleBarBack == null) {
        missingId = "ivTitleBarBack";
        break missingId;
      }

      // This ID and viewPager use camel-case resource names, unlike the snake_case IDs around
      // them, so the layout must declare exactly these names.
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      id = R.id.tv_all_read;
      // The view must be a CanvasTextView, or the cast throws ClassCastException.
      CanvasTextView tvAllRead = (CanvasTextView) rootView.findViewById(id);
      if (tvAllRead == null) {
        missingId = "tvAllRead";
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      MediumBoldTextView tvToolbarTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        missingId = "tvToolbarTitle";
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast comes last, so missing children
      // are reported before a wrong root type.
      return new ActivityMsgCenterBinding((ConstraintLayout) rootView, ivTitleBarBack, tabLayout,
          tvAllRead, tvToolbarTitle, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
