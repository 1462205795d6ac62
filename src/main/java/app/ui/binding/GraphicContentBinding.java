/*
 * Binds a LinearLayout-rooted layout holding an HqWebView, a FrameLayout and a TextView to final
 * fields. inflate builds the layout and passes the root to bind, which looks up the three children
 * in order and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.HqWebView;

public final class GraphicContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HqWebView contentWebView;

  @NonNull
  public final FrameLayout summaryContent;

  @NonNull
  public final TextView summaryText;

  public GraphicContentBinding(@NonNull LinearLayout rootView, @NonNull HqWebView contentWebView,
      @NonNull FrameLayout summaryContent, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.summaryContent = summaryContent;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The narrowed return type gives callers the LinearLayout without a cast from View.
    return rootView;
  }

  @NonNull
  public static GraphicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.article_layout_graphic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphicContentBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, used in the exception message
    String missingId;
    // If both summaryContent and summaryText were missing, only summaryContent is reported,
    // because the block stops at the first failed lookup.
    missingId: {
      missingId = "contentWebView";
      HqWebView contentWebView = (HqWebView) rootView.findViewById(R.id.content_web_view);
      if (contentWebView == null) {
        break missingId;
      }

      missingId = "summaryContent";
      FrameLayout summaryContent = (FrameLayout) rootView.findViewById(R.id.summary_content);
      if (summaryContent == null) {
        break missingId;
      }

      missingId = "summaryText";
      TextView summaryText = (TextView) rootView.findViewById(R.id.summary_text);
      if (summaryText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GraphicContentBinding((LinearLayout) rootView, contentWebView, summaryContent,
          summaryText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
