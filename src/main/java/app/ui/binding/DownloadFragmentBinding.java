/*
 * Binds the download list fragment layout into one holder with a field per view. The layout is a
 * LinearLayout root with two option buttons, a loading status view, a RecyclerView and a bottom
 * LinearLayout. inflate produces a detached root and, when asked, adds it to parent before calling
 * bind; bind can also be used alone on an existing tree. bind checks the five children in
 * declaration order and throws NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class DownloadFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnOption1;

  @NonNull
  public final TextView btnOption2;

  @NonNull
  public final LoadingDataStatusView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomLayout;

  public DownloadFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOption1,
      @NonNull TextView btnOption2, @NonNull LoadingDataStatusView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView only when attachToParent is true keeps the returned
    // view the inflated LinearLayout rather than parent. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.material_fragment_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFragmentBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported when it is missing.
    String missingId;
    missingId: {
      missingId = "btnOption1";
      TextView btnOption1 = rootView.findViewById(R.id.btn_option_1);
      if (btnOption1 == null) {
        break missingId;
      }

      missingId = "btnOption2";
      TextView btnOption2 = rootView.findViewById(R.id.btn_option_2);
      if (btnOption2 == null) {
        break missingId;
      }

      // The reported names for the last three views follow their layout ids, not the field names.
      // So a missing material_down_man_frg_loading_view is reported as
      // materialDownManFrgLoadingView rather than loadingView.
      missingId = "materialDownManFrgLoadingView";
      LoadingDataStatusView loadingView =
          rootView.findViewById(R.id.material_down_man_frg_loading_view);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "materialDownManFrgRecyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.material_down_man_frg_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "materialDownloadManBottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(R.id.material_download_man_bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root makes it
      // throw ClassCastException.
      return new DownloadFragmentBinding((LinearLayout) rootView, btnOption1, btnOption2,
          loadingView, recyclerView, bottomLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
