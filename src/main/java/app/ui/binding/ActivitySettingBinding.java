/*
 * Holds typed references to the views of the activity_setting layout, so callers use fields
 * instead of repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind looks
 * up seventeen child views in a fixed order and builds the binding only when every one is found.
 * The first miss ends the search with a NullPointerException naming that view. The fields are
 * final and the class keeps no other state, so a binding always refers to the one view tree it was
 * built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class ActivitySettingBinding implements ViewBinding {

    /**
     * Typed as CanvasTextView, and bind casts the btn_logout lookup to that class, so a different
     * widget under that id fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final CanvasTextView btnLogout;

    @NonNull
    public final LinearLayout llXuehao;

    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout only at the
     * constructor call, after all child lookups have passed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The two switches are found under separate ids, switch_download_mobile_network and
     * switch_mobile_network; swapping the ids in the layout would swap these fields without any
     * error.
     */
    @NonNull
    public final Switch switchDownloadMobileNetwork;

    @NonNull
    public final Switch switchMobileNetwork;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCancellation;

    @NonNull
    public final TextView tvXuehao;

    @NonNull
    public final LinearLayout userInfoChangeNickNameLayoutView;

    @NonNull
    public final LinearLayout userInfoChangePassLayoutView;

    @NonNull
    public final LinearLayout userInfoChangePhoneNumLayoutView;

    @NonNull
    public final LinearLayout userInfoIntroLayoutView;

    @NonNull
    public final TextView userInfoIntroView;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final TextView userInfoNickNameView;

    @NonNull
    public final TextView userInfoPhoneNumView;

    @NonNull
    public final LinearLayout userInfoWechatLayoutView;

    @NonNull
    public final TextView userInfoWechatView;

    /**
     * Stores each view exactly as given, with no lookups or null checks. bind is the path that
     * guarantees every argument is non-null and from the same tree, so a direct caller takes over
     * that guarantee.
     */
    public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull CanvasTextView btnLogout, @NonNull LinearLayout llXuehao, @NonNull Switch switchDownloadMobileNetwork, @NonNull Switch switchMobileNetwork, @NonNull TitleBar titleBar, @NonNull TextView tvCancellation, @NonNull TextView tvXuehao, @NonNull LinearLayout userInfoChangeNickNameLayoutView, @NonNull LinearLayout userInfoChangePassLayoutView, @NonNull LinearLayout userInfoChangePhoneNumLayoutView, @NonNull LinearLayout userInfoIntroLayoutView, @NonNull TextView userInfoIntroView, @NonNull LinearLayout userInfoLayout, @NonNull TextView userInfoNickNameView, @NonNull TextView userInfoPhoneNumView, @NonNull LinearLayout userInfoWechatLayoutView, @NonNull TextView userInfoWechatView) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.llXuehao = llXuehao;
        this.switchDownloadMobileNetwork = switchDownloadMobileNetwork;
        this.switchMobileNetwork = switchMobileNetwork;
        this.titleBar = titleBar;
        this.tvCancellation = tvCancellation;
        this.tvXuehao = tvXuehao;
        this.userInfoChangeNickNameLayoutView = userInfoChangeNickNameLayoutView;
        this.userInfoChangePassLayoutView = userInfoChangePassLayoutView;
        this.userInfoChangePhoneNumLayoutView = userInfoChangePhoneNumLayoutView;
        this.userInfoIntroLayoutView = userInfoIntroLayoutView;
        this.userInfoIntroView = userInfoIntroView;
        this.userInfoLayout = userInfoLayout;
        this.userInfoNickNameView = userInfoNickNameView;
        this.userInfoPhoneNumView = userInfoPhoneNumView;
        this.userInfoWechatLayoutView = userInfoWechatLayoutView;
        this.userInfoWechatView = userInfoWechatView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is given viewGroup only for layout params and never attaches (third
        // argument false). Attaching is left to addView below, so the flag alone decides it.
        View inflate = layoutInflater.inflate(R.layout.activity_setting, viewGroup, false);
        if (attachToParent) {
            // Runs before bind validates the tree, so a layout missing a view can already be added
            // to viewGroup when bind throws. A true flag with a null viewGroup throws a
            // NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        // Starts as the name of the last lookup, userInfoWechatView, because that lookup's failure
        // path has no else branch and reaches the throw with this value unchanged.
        String missingId = "userInfoWechatView";
        // These locals hold view names reused by some else branches; the other branches assign
        // string literals directly, with the same effect on the message.
        String nickNameViewId = "userInfoNickNameView";
        String introViewId = "userInfoIntroView";
        String changePassLayoutViewId = "userInfoChangePassLayoutView";
        String llXuehaoId = "llXuehao";
        String tvXuehaoId = "tvXuehao";
        String userInfoLayoutId = "userInfoLayout";
        String changeNickNameLayoutViewId = "userInfoChangeNickNameLayoutView";
        // Lookups run top to bottom. Each nested if continues only when the previous view was
        // found, so at most one name is ever recorded.
        CanvasTextView btnLogout = (CanvasTextView) view.findViewById(R.id.btn_logout);
        if (btnLogout != null) {
            LinearLayout llXuehao = (LinearLayout) view.findViewById(R.id.ll_xuehao);
            if (llXuehao != null) {
                Switch switchDownloadMobileNetwork = (Switch) view.findViewById(R.id.switch_download_mobile_network);
                if (switchDownloadMobileNetwork != null) {
                    Switch switchMobileNetwork = (Switch) view.findViewById(R.id.switch_mobile_network);
                    if (switchMobileNetwork != null) {
                        // The title bar id is taken from com.velrono.data.R, not the app's R, so the
                        // layout must declare the view under that id.
                        TitleBar titleBar = (TitleBar) view.findViewById(com.velrono.data.R.id.title_bar);
                        if (titleBar != null) {
                            TextView tvCancellation = (TextView) view.findViewById(R.id.tv_cancellation);
                            if (tvCancellation != null) {
                                TextView tvXuehao = (TextView) view.findViewById(R.id.tv_xuehao);
                                if (tvXuehao != null) {
                                    LinearLayout userInfoChangeNickNameLayoutView = (LinearLayout) view.findViewById(R.id.user_info_change_nick_name_layout_view);
                                    if (userInfoChangeNickNameLayoutView != null) {
                                        LinearLayout userInfoChangePassLayoutView = (LinearLayout) view.findViewById(R.id.user_info_change_pass_layout_view);
                                        if (userInfoChangePassLayoutView != null) {
                                            LinearLayout userInfoChangePhoneNumLayoutView = (LinearLayout) view.findViewById(R.id.user_info_change_phone_num_layout_view);
                                            if (userInfoChangePhoneNumLayoutView != null) {
                                                LinearLayout userInfoIntroLayoutView = (LinearLayout) view.findViewById(R.id.user_info_intro_layout_view);
                                                if (userInfoIntroLayoutView != null) {
                                                    TextView userInfoIntroView = (TextView) view.findViewById(R.id.user_info_intro_view);
                                                    if (userInfoIntroView != null) {
                                                        LinearLayout userInfoLayout = (LinearLayout) view.findViewById(R.id.user_info_layout);
                                                        if (userInfoLayout != null) {
                                                            TextView userInfoNickNameView = (TextView) view.findViewById(R.id.user_info_nick_name_view);
                                                            if (userInfoNickNameView != null) {
                                                                TextView userInfoPhoneNumView = (TextView) view.findViewById(R.id.user_info_phone_num_view);
                                                                if (userInfoPhoneNumView != null) {
                                                                    LinearLayout userInfoWechatLayoutView = (LinearLayout) view.findViewById(R.id.user_info_wechat_layout_view);
                                                                    if (userInfoWechatLayoutView != null) {
                                                                        TextView userInfoWechatView = (TextView) view.findViewById(R.id.user_info_wechat_view);
                                                                        if (userInfoWechatView != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null. The ConstraintLayout cast of the root
                                                                            // happens here, so a layout with a different root
                                                                            // type fails only after every child was found.
                                                                            return new ActivitySettingBinding((ConstraintLayout) view, btnLogout, llXuehao, switchDownloadMobileNetwork, switchMobileNetwork, titleBar, tvCancellation, tvXuehao, userInfoChangeNickNameLayoutView, userInfoChangePassLayoutView, userInfoChangePhoneNumLayoutView, userInfoIntroLayoutView, userInfoIntroView, userInfoLayout, userInfoNickNameView, userInfoPhoneNumView, userInfoWechatLayoutView, userInfoWechatView);
                                                                        }
                                                                    } else {
                                                                        // The branches below run in reverse order of the
                                                                        // lookups; each records the name of the view whose
                                                                        // lookup just failed, in camelCase field form rather
                                                                        // than the resource id.
                                                                        missingId = "userInfoWechatLayoutView";
                                                                    }
                                                                } else {
                                                                    missingId = "userInfoPhoneNumView";
                                                                }
                                                            } else {
                                                                missingId = nickNameViewId;
                                                            }
                                                        } else {
                                                            missingId = userInfoLayoutId;
                                                        }
                                                    } else {
                                                        missingId = introViewId;
                                                    }
                                                } else {
                                                    missingId = "userInfoIntroLayoutView";
                                                }
                                            } else {
                                                missingId = "userInfoChangePhoneNumLayoutView";
                                            }
                                        } else {
                                            missingId = changePassLayoutViewId;
                                        }
                                    } else {
                                        missingId = changeNickNameLayoutViewId;
                                    }
                                } else {
                                    missingId = tvXuehaoId;
                                }
                            } else {
                                missingId = "tvCancellation";
                            }
                        } else {
                            missingId = "titleBar";
                        }
                    } else {
                        missingId = "switchMobileNetwork";
                    }
                } else {
                    missingId = "switchDownloadMobileNetwork";
                }
            } else {
                missingId = llXuehaoId;
            }
        } else {
            missingId = "btnLogout";
        }
        // The message joins the prefix with the recorded name. For example, a layout without
        // tv_cancellation passes the first five lookups and throws "Missing required view with ID:
        // tvCancellation". A found view of the wrong class never gets here, because it fails
        // earlier at its cast.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, which is the view bind
        // received or the one inflate created.
        return this.rootView;
    }
}
