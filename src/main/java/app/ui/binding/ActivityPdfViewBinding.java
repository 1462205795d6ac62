/*
 * Binds the views of R.layout.activity_pdf_view: a PDF view and a title bar under a
 * relative-layout root. Both inflate overloads end in bind. bind looks up the two ids in order and
 * either returns a binding holding all three views or throws, naming the first view it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * View bindings for R.layout.activity_pdf_view.
 */
public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityPdfViewBinding(@NonNull RelativeLayout rootView, @NonNull PDFView pdfView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, so the returned view is
    // the inflated root itself.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its name for the error message.
    String missingId;
    // pdfView uses this module's R, while title_bar comes from com.velrono.data.R. The layout must
    // declare each id from its matching class.
    missingId: {
      missingId = "pdfView";
      PDFView pdfView = rootView.findViewById(R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(com.velrono.data.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a layout with any other root type throws
      // ClassCastException here.
      return new ActivityPdfViewBinding((RelativeLayout) rootView, pdfView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
