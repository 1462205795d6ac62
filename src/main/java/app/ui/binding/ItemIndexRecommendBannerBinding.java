/*
 * Binds R.layout.item_index_recommend_banner, whose root is a Banner, along with a Banner found
 * under rv_banner_2. inflate creates the tree, and bind returns a binding only when that lookup
 * succeeds and the root casts to Banner.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.home.index.widget.viewpager2banner.Banner;

/**
 * View bindings for R.layout.item_index_recommend_banner.
 */
public final class ItemIndexRecommendBannerBinding implements ViewBinding {
  @NonNull
  public final Banner rootView;

  @NonNull
  public final Banner bannerView;

  public ItemIndexRecommendBannerBinding(@NonNull Banner rootView, @NonNull Banner bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexRecommendBannerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "rvBanner2";
      // findViewById checks the root before its children. If the root Banner carries this id,
      // bannerView and rootView are the same object; otherwise a descendant with the id is used.
      Banner bannerView = rootView.findViewById(R.id.rv_banner_2);
      if (bannerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a Banner.
      return new ItemIndexRecommendBannerBinding((Banner) rootView, bannerView);
    }
    // The only message this throw can produce ends in rvBanner2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
