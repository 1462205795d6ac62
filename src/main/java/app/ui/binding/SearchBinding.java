/*
 * Binds the activity_search layout, a ConstraintLayout root with nine required children: two
 * ImageButtons, an EditText, a TagFlowLayout, a ScrollView, a TabLayout, two TextViews and a
 * ViewPager2. inflate builds the tree detached, attaches it on request and calls bind. bind looks
 * up the ids in constructor order and throws NullPointerException naming the first absent view, so
 * a binding returned by bind has all nine fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClearInput;

    @NonNull
    public final ImageButton btnClearRecent;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TagFlowLayout flowRecentWord;

    /**
     * Typed ScrollView, so the view with id search_keyword_container must be a ScrollView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ScrollView searchKeywordContainer;

    /**
     * TabLayout is the class imported from the platform widgets package; the view with id
     * tabLayout must be that class or a subclass.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvRecentWord;

    @NonNull
    public final ViewPager2 viewPager;

    public SearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnClearInput, @NonNull ImageButton btnClearRecent,
            @NonNull EditText etSearch, @NonNull TagFlowLayout flowRecentWord,
            @NonNull ScrollView searchKeywordContainer, @NonNull TabLayout tabLayout,
            @NonNull TextView tvCancel, @NonNull TextView tvRecentWord,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnClearInput = btnClearInput;
        this.btnClearRecent = btnClearRecent;
        this.etSearch = etSearch;
        this.flowRecentWord = flowRecentWord;
        this.searchKeywordContainer = searchKeywordContainer;
        this.tabLayout = tabLayout;
        this.tvCancel = tvCancel;
        this.tvRecentWord = tvRecentWord;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the ConstraintLayout root itself instead of the parent;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when the block is left by break
        String missingId;
        lookup: {
            missingId = "btnClearInput";
            ImageButton btnClearInput = rootView.findViewById(R.id.btn_clear_input);
            if (btnClearInput == null) {
                break lookup;
            }

            missingId = "btnClearRecent";
            ImageButton btnClearRecent = rootView.findViewById(R.id.btn_clear_recent);
            if (btnClearRecent == null) {
                break lookup;
            }

            missingId = "etSearch";
            EditText etSearch = rootView.findViewById(R.id.et_search);
            if (etSearch == null) {
                break lookup;
            }

            missingId = "flowRecentWord";
            TagFlowLayout flowRecentWord = rootView.findViewById(R.id.flow_recent_word);
            if (flowRecentWord == null) {
                break lookup;
            }

            missingId = "searchKeywordContainer";
            ScrollView searchKeywordContainer = rootView.findViewById(R.id.search_keyword_container);
            if (searchKeywordContainer == null) {
                break lookup;
            }

            missingId = "tabLayout";
            // This id and viewPager are camelCase while the other ids use underscores, so the
            // layout must declare them with exactly these names.
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break lookup;
            }

            missingId = "tvCancel";
            // tv_cancel is the only id here resolved from com.velrono.data.R. All the others come
            // from the app R.
            TextView tvCancel = rootView.findViewById(com.velrono.data.R.id.tv_cancel);
            if (tvCancel == null) {
                break lookup;
            }

            missingId = "tvRecentWord";
            TextView tvRecentWord = rootView.findViewById(R.id.tv_recent_word);
            if (tvRecentWord == null) {
                break lookup;
            }

            missingId = "viewPager";
            ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break lookup;
            }

            // The root cast to ConstraintLayout runs only after all nine lookups succeed, so a
            // root of another type throws ClassCastException here.
            return new SearchBinding((ConstraintLayout) rootView, btnClearInput, btnClearRecent,
                    etSearch, flowRecentWord, searchKeywordContainer, tabLayout, tvCancel,
                    tvRecentWord, viewPager);
        }
        // For example, a tree with both clear buttons but no et_search ends here with "Missing
        // required view with ID: etSearch", and the remaining six ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
