/*
 * Binds the fragment_personal layout, a NestedScrollView root with sixteen required child views of
 * several widget types. inflate builds the tree unattached, adds it to the parent on request, and
 * calls bind. bind finds each id in turn through the imported R class, stores every view in a
 * final field, and throws NullPointerException naming the first view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class PersonalBinding implements ViewBinding {
    /**
     * This is the same object bind received, returned by getRoot typed as NestedScrollView.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivNotify;

    @NonNull
    public final ImageView ivVipStatus;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final TextView tvFavorite;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvMyCreation;

    @NonNull
    public final CanvasTextView tvMyHomePage;

    @NonNull
    public final TextView tvPreference;

    /**
     * Despite its tv prefix, this field is typed ImageView, so the view with id tv_setting must be
     * an ImageView or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView tvSetting;

    @NonNull
    public final CanvasTextView tvUnreadCount;

    @NonNull
    public final MediumBoldTextView tvUsername;

    /**
     * Held as a plain View, so a view of any type carrying view_avatar_bg satisfies the lookup.
     */
    @NonNull
    public final View viewAvatarBg;

    /**
     * Stores the views as given without checking them, because the NonNull marks are annotations
     * only; a caller other than bind must pass all sixteen non-null views itself.
     */
    public PersonalBinding(@NonNull NestedScrollView rootView, @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivNotify, @NonNull ImageView ivVipStatus,
            @NonNull TextView tvAboutUs, @NonNull TextView tvAttention,
            @NonNull TextView tvDownload, @NonNull TextView tvFans, @NonNull TextView tvFavorite,
            @NonNull TextView tvFeedback, @NonNull TextView tvMyCreation,
            @NonNull CanvasTextView tvMyHomePage, @NonNull TextView tvPreference,
            @NonNull ImageView tvSetting, @NonNull CanvasTextView tvUnreadCount,
            @NonNull MediumBoldTextView tvUsername, @NonNull View viewAvatarBg) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivNotify = ivNotify;
        this.ivVipStatus = ivVipStatus;
        this.tvAboutUs = tvAboutUs;
        this.tvAttention = tvAttention;
        this.tvDownload = tvDownload;
        this.tvFans = tvFans;
        this.tvFavorite = tvFavorite;
        this.tvFeedback = tvFeedback;
        this.tvMyCreation = tvMyCreation;
        this.tvMyHomePage = tvMyHomePage;
        this.tvPreference = tvPreference;
        this.tvSetting = tvSetting;
        this.tvUnreadCount = tvUnreadCount;
        this.tvUsername = tvUsername;
        this.viewAvatarBg = viewAvatarBg;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the NestedScrollView itself instead of the parent; passing
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when the block is left by break
        String missingId;
        // The sixteen lookups run in constructor-argument order, and missingId is set before each
        // one, so the message names the first absent view; for example, if iv_avatar is present
        // and iv_notify is not, the error reads "Missing required view with ID: ivNotify" and the
        // later ids are never searched.
        lookup: {
            missingId = "ivAvatar";
            CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
            if (ivAvatar == null) {
                break lookup;
            }

            missingId = "ivNotify";
            ImageView ivNotify = rootView.findViewById(R.id.iv_notify);
            if (ivNotify == null) {
                break lookup;
            }

            missingId = "ivVipStatus";
            ImageView ivVipStatus = rootView.findViewById(R.id.iv_vip_status);
            if (ivVipStatus == null) {
                break lookup;
            }

            missingId = "tvAboutUs";
            TextView tvAboutUs = rootView.findViewById(R.id.tv_about_us);
            if (tvAboutUs == null) {
                break lookup;
            }

            missingId = "tvAttention";
            TextView tvAttention = rootView.findViewById(R.id.tv_attention);
            if (tvAttention == null) {
                break lookup;
            }

            missingId = "tvDownload";
            TextView tvDownload = rootView.findViewById(R.id.tv_download);
            if (tvDownload == null) {
                break lookup;
            }

            missingId = "tvFans";
            TextView tvFans = rootView.findViewById(R.id.tv_fans);
            if (tvFans == null) {
                break lookup;
            }

            missingId = "tvFavorite";
            TextView tvFavorite = rootView.findViewById(R.id.tv_favorite);
            if (tvFavorite == null) {
                break lookup;
            }

            missingId = "tvFeedback";
            TextView tvFeedback = rootView.findViewById(R.id.tv_feedback);
            if (tvFeedback == null) {
                break lookup;
            }

            missingId = "tvMyCreation";
            TextView tvMyCreation = rootView.findViewById(R.id.tv_my_creation);
            if (tvMyCreation == null) {
                break lookup;
            }

            missingId = "tvMyHomePage";
            CanvasTextView tvMyHomePage = rootView.findViewById(R.id.tv_my_home_page);
            if (tvMyHomePage == null) {
                break lookup;
            }

            missingId = "tvPreference";
            TextView tvPreference = rootView.findViewById(R.id.tv_preference);
            if (tvPreference == null) {
                break lookup;
            }

            missingId = "tvSetting";
            ImageView tvSetting = rootView.findViewById(R.id.tv_setting);
            if (tvSetting == null) {
                break lookup;
            }

            missingId = "tvUnreadCount";
            // tvUnreadCount and tvMyHomePage must both be CanvasTextView; a plain TextView
            // with either id fails with ClassCastException.
            CanvasTextView tvUnreadCount = rootView.findViewById(R.id.tv_unread_count);
            if (tvUnreadCount == null) {
                break lookup;
            }

            missingId = "tvUsername";
            // tv_username must hold a MediumBoldTextView or a subclass; a plain TextView with that
            // id throws ClassCastException instead of breaking out.
            MediumBoldTextView tvUsername = rootView.findViewById(R.id.tv_username);
            if (tvUsername == null) {
                break lookup;
            }

            missingId = "viewAvatarBg";
            View viewAvatarBg = rootView.findViewById(R.id.view_avatar_bg);
            if (viewAvatarBg == null) {
                break lookup;
            }

            // Reached only when all sixteen lookups returned non-null; the root cast comes last,
            // so a root that is not a NestedScrollView fails with ClassCastException only after
            // every child was found.
            return new PersonalBinding((NestedScrollView) rootView, ivAvatar, ivNotify, ivVipStatus,
                    tvAboutUs, tvAttention, tvDownload, tvFans, tvFavorite, tvFeedback, tvMyCreation,
                    tvMyHomePage, tvPreference, tvSetting, tvUnreadCount, tvUsername, viewAvatarBg);
        }
        // Every break follows an assignment to missingId, so the message here is never built from
        // an unset name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
