/*
 * Binds the home_dialog_relation_app layout, giving typed access to the accountPhone and okBtn
 * texts, a RecyclerView inside a horizontal refresh container, and the tips and title texts.
 * Callers reach bind either directly with an inflated root or through inflate. bind checks each
 * child in a fixed order and stops at the first missing one with a NullPointerException that names
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomRefreshHorizontal;

public final class HomeDialogRelationAppBinding implements ViewBinding {

    @NonNull
    public final TextView accountPhone;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed CustomRefreshHorizontal, so the view under smart_refresh_layout in this layout must be
     * that class. FragmentRecycleviewAtViewpager2Binding binds the same id to a different type.
     */
    @NonNull
    public final CustomRefreshHorizontal smartRefreshLayout;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView title;

    /**
     * Assigns the views as given without checking them; only bind ensures they are non-null.
     */
    public HomeDialogRelationAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountPhone, @NonNull TextView okBtn, @NonNull RecyclerView recyclerView, @NonNull CustomRefreshHorizontal smartRefreshLayout, @NonNull TextView tips, @NonNull TextView title) {
        this.rootView = rootView;
        this.accountPhone = accountPhone;
        this.okBtn = okBtn;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tips = tips;
        this.title = title;
    }

    @NonNull
    public static HomeDialogRelationAppBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static HomeDialogRelationAppBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches (false). addView does that when attachToParent is true,
        // before bind runs, so a bind failure can leave the view already added to viewGroup.
        View inflate = layoutInflater.inflate(R.layout.home_dialog_relation_app, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static HomeDialogRelationAppBinding bind(@NonNull View view) {
        // The initial value covers the last lookup, title, whose failure branch has no else and
        // leaves missingId untouched.
        String missingId = "title";
        TextView accountPhone = (TextView) view.findViewById(R.id.account_phone);
        if (accountPhone != null) {
            TextView okBtn = (TextView) view.findViewById(R.id.ok_btn);
            if (okBtn != null) {
                // recycler_view and smart_refresh_layout come from com.velrono.data.R, and title
                // from androidx.media.R. The layout must declare the views under those ids.
                RecyclerView recyclerView = (RecyclerView) view.findViewById(com.velrono.data.R.id.recycler_view);
                if (recyclerView != null) {
                    CustomRefreshHorizontal smartRefreshLayout = (CustomRefreshHorizontal) view.findViewById(com.velrono.data.R.id.smart_refresh_layout);
                    if (smartRefreshLayout != null) {
                        TextView tips = (TextView) view.findViewById(R.id.tips);
                        if (tips != null) {
                            TextView title = (TextView) view.findViewById(androidx.media.R.id.title);
                            if (title != null) {
                                // Reached only when all six lookups succeed; the ConstraintLayout
                                // cast of the root runs here, after them.
                                return new HomeDialogRelationAppBinding((ConstraintLayout) view, accountPhone, okBtn, recyclerView, smartRefreshLayout, tips, title);
                            }
                        } else {
                            missingId = "tips";
                        }
                    } else {
                        missingId = "smartRefreshLayout";
                    }
                } else {
                    missingId = "recyclerView";
                }
            } else {
                missingId = "okBtn";
            }
        } else {
            missingId = "accountPhone";
        }
        // Example: a layout lacking tips passes the first four lookups, sets missingId to tips,
        // and throws "Missing required view with ID: tips".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
