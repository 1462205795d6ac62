/*
 * Holds typed references to the views of the activity_about_us layout so callers do not repeat
 * findViewById lookups. Either inflate overload creates the layout and hands its root to bind,
 * which looks up seven child views and only then builds the object. bind can also be called
 * directly on a root that was inflated elsewhere. The object holds no state other than these final
 * references, and bind throws before construction if any lookup fails, so a binding it returns has
 * every field set.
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
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView appName;

  @NonNull
  public final TextView checkUpgradeText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userProtocolText;

  @NonNull
  public final TextView versionText;

  /**
   * Stores the views without checking them. The parameter order differs from the field declaration
   * order, so callers other than bind must match arguments by position, not by how the fields are
   * listed.
   */
  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView logoImage,
                                @NonNull TitleBar titleBar,
                                @NonNull MediumBoldTextView appName,
                                @NonNull TextView checkUpgradeText, @NonNull TextView privacyText,
                                @NonNull TextView userProtocolText,
                                @NonNull TextView versionText) {
    this.rootView = rootView;
    this.appName = appName;
    this.checkUpgradeText = checkUpgradeText;
    this.logoImage = logoImage;
    this.privacyText = privacyText;
    this.titleBar = titleBar;
    this.userProtocolText = userProtocolText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the root can first receive layout params
   * generated from parent; attachment, if requested, happens afterwards through addView. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast at construction throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw while missingId still holds the name just assigned. For example, if iv_logo is found
    // but the title bar is not, the message ends in titleBar.
    missingId: {
      missingId = "ivLogo";
      ImageView logoImage = rootView.findViewById(R.id.iv_logo);
      if (logoImage == null) {
        break missingId;
      }

      missingId = "titleBar";
      // The title bar ID comes from a separate library R class, unlike the other IDs in this
      // layout.
      TitleBar titleBar = rootView.findViewById(com.velrono.data.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvAppName";
      MediumBoldTextView appName = rootView.findViewById(R.id.tv_app_name);
      if (appName == null) {
        break missingId;
      }

      missingId = "tvCheckUpgrade";
      TextView checkUpgradeText = rootView.findViewById(R.id.tv_check_upgrade);
      if (checkUpgradeText == null) {
        break missingId;
      }

      missingId = "tvPrivacy";
      TextView privacyText = rootView.findViewById(R.id.tv_privacy);
      if (privacyText == null) {
        break missingId;
      }

      missingId = "tvUserProtocol";
      TextView userProtocolText = rootView.findViewById(R.id.tv_user_protocol);
      if (userProtocolText == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView versionText = rootView.findViewById(R.id.tv_version);
      if (versionText == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, logoImage, titleBar,
          appName, checkUpgradeText, privacyText, userProtocolText, versionText);
    }
    // Reached only through a break, so the message names exactly one view: the first one missing
    // in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
