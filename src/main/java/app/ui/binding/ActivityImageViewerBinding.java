/*
 * Holds typed references to the image viewer layout: a back button, download and share controls, a
 * page indicator and a HackyViewPager, all under a ConstraintLayout root. Callers use inflate to
 * build the layout and pass it to bind, or call bind directly on a root that is already inflated.
 * bind looks up each child by ID in a fixed order. It either returns an instance with every field
 * set or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Stores the views as given, with no checks; only bind guarantees that each one was found.
   */
  public ActivityImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView ivDownload, @NonNull ImageView ivShare, @NonNull TextView tvIndicator,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent supply layout
    // parameters while the view stays detached. The view is added by hand below, so passing true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    // Lookups run in field order and stop at the first miss. If btn_back is present but
    // iv_download is absent, the exception text is "Missing required view with ID: ivDownload" and
    // the last three IDs are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      id = R.id.iv_download;
      TextView ivDownload = (TextView) rootView.findViewById(id);
      if (ivDownload == null) {
        missingId = "ivDownload";
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        missingId = "ivShare";
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = (TextView) rootView.findViewById(id);
      if (tvIndicator == null) {
        missingId = "tvIndicator";
        break missingId;
      }

      id = R.id.view_pager;
      HackyViewPager viewPager = (HackyViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root that is not a ConstraintLayout would throw ClassCastException.
      return new ActivityImageViewerBinding((ConstraintLayout) rootView, btnBack, ivDownload,
          ivShare, tvIndicator, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
