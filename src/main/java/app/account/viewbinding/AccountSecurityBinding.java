/*
 * Gives typed access to the views of the account_activity_account_security layout. Both inflate
 * overloads build the tree from that layout and pass its root to bind. bind looks up nine child
 * views by id in a fixed order and returns an instance holding them, or throws naming the first id
 * it could not find. All fields are final and set once by the constructor.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class AccountSecurityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout llXuehao;

    @NonNull
    public final LinearLayout changePassLayout;

    @NonNull
    public final LinearLayout changePhoneNumLayout;

    @NonNull
    public final TextView phoneNumView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCancellation;

    @NonNull
    public final TextView tvXuehao;

    @NonNull
    public final LinearLayout wechatLayout;

    @NonNull
    public final TextView wechatView;

    /**
     * Parameter order differs from field order, and bind passes its lookups by position in this
     * order. Reordering either side can silently swap same-typed views such as tvCancellation and
     * tvXuehao.
     */
    public AccountSecurityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llXuehao,
            @NonNull TitleBar titleBar, @NonNull TextView tvCancellation, @NonNull TextView tvXuehao,
            @NonNull LinearLayout changePassLayout, @NonNull LinearLayout changePhoneNumLayout,
            @NonNull TextView phoneNumView, @NonNull LinearLayout wechatLayout,
            @NonNull TextView wechatView) {
        this.rootLayout = rootView;
        this.llXuehao = llXuehao;
        this.titleBar = titleBar;
        this.tvCancellation = tvCancellation;
        this.tvXuehao = tvXuehao;
        this.changePassLayout = changePassLayout;
        this.changePhoneNumLayout = changePhoneNumLayout;
        this.phoneNumView = phoneNumView;
        this.wechatLayout = wechatLayout;
        this.wechatView = wechatView;
    }

    /**
     * Narrows the View return of ViewBinding to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent the root stays detached, and the inflater has no parent from which to build
     * layout parameters for it.
     */
    @NonNull
    public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because inflating with true would return the parent, not
        // the root of the layout. parent here only supplies layout parameters, and attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.account_activity_account_security, parent, false);
        // attachToParent true requires a non-null parent, or addView throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSecurityBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // A name is recorded before each lookup, so a break leaves missingId naming the view that
        // was null and drops to the throw. Lookups stop at the first miss.
        missingId: {
            missingId = "llXuehao";
            LinearLayout llXuehao = rootView.findViewById(R.id.ll_xuehao);
            if (llXuehao == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "tvCancellation";
            TextView tvCancellation = rootView.findViewById(R.id.tv_cancellation);
            if (tvCancellation == null) {
                break missingId;
            }

            missingId = "tvXuehao";
            TextView tvXuehao = rootView.findViewById(R.id.tv_xuehao);
            if (tvXuehao == null) {
                break missingId;
            }

            // The reported name follows the id, not the field: a missing
            // user_info_change_pass_layout_view is reported as userInfoChangePassLayoutView.
            missingId = "userInfoChangePassLayoutView";
            LinearLayout changePassLayout = rootView.findViewById(R.id.user_info_change_pass_layout_view);
            if (changePassLayout == null) {
                break missingId;
            }

            missingId = "userInfoChangePhoneNumLayoutView";
            LinearLayout changePhoneNumLayout = rootView.findViewById(R.id.user_info_change_phone_num_layout_view);
            if (changePhoneNumLayout == null) {
                break missingId;
            }

            missingId = "userInfoPhoneNumView";
            TextView phoneNumView = rootView.findViewById(R.id.user_info_phone_num_view);
            if (phoneNumView == null) {
                break missingId;
            }

            missingId = "userInfoWechatLayoutView";
            LinearLayout wechatLayout = rootView.findViewById(R.id.user_info_wechat_layout_view);
            if (wechatLayout == null) {
                break missingId;
            }

            missingId = "userInfoWechatView";
            TextView wechatView = rootView.findViewById(R.id.user_info_wechat_view);
            if (wechatView == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new AccountSecurityBinding((RelativeLayout) rootView, llXuehao, titleBar,
                    tvCancellation, tvXuehao, changePassLayout, changePhoneNumLayout, phoneNumView,
                    wechatLayout, wechatView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
