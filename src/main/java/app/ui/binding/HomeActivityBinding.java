/*
 * Holds final references to the root LinearLayout of the activity_home layout and its TabLayout
 * and ViewPager2. bind checks that both children exist before the constructor stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.apps.R;

public final class HomeActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public HomeActivityBinding(@NonNull LinearLayout rootLayout,
                               @NonNull TabLayout tabLayout,
                               @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        // The root is inflated detached so the result is the layout's own root. It is added to
        // parent only when attached is true, and a null parent in that case throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attached) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeActivityBinding bind(@NonNull View rootView) {
        String missingId;
        // A missing tabLayout throws before viewPager is looked up, so only the first absent id is
        // reported.
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        if (tabLayout == null) {
            missingId = "tabLayout";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
        if (viewPager == null) {
            missingId = "viewPager";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new HomeActivityBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
}
