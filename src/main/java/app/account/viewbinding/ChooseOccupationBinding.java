/*
 * Inflates the layout and binds its LinearLayout root to a LetterFilterListView, a SearchLayout
 * and a TitleBar. The one-argument inflate delegates with no parent. The three-argument one
 * inflates detached and attaches only on request, and both hand the root to bind. bind finds the
 * three children by ID, stops at the first one absent, and casts the root to LinearLayout, so any
 * other root type throws ClassCastException.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.ui.letter.widget.LetterFilterListView;
import com.lorlanex.android.account.ui.letter.widget.SearchLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * A view binding class for the layout/activity_choose_occupation.xml
 */
public final class ChooseOccupationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LetterFilterListView letterFilterListView;

    @NonNull
    public final SearchLayout searchLayout;

    @NonNull
    public final TitleBar titleBar;

    public ChooseOccupationBinding(@NonNull LinearLayout rootView,
            @NonNull LetterFilterListView letterFilterListView,
            @NonNull SearchLayout searchLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.letterFilterListView = letterFilterListView;
        this.searchLayout = searchLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseOccupationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and the layout attributes of its XML root are
        // not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseOccupationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the return value is the new root
        // itself; the addView call just below does the attaching.
        View root = inflater.inflate(R.layout.activity_choose_occupation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseOccupationBinding bind(@NonNull View rootView) {
        // Holds the name of the lookup in progress; a null result breaks out of the labeled block
        // to the throw.
        String missingId;
        missingId: {
            missingId = "letterFilterLv";
            LetterFilterListView letterFilterListView = rootView.findViewById(R.id.letter_filter_lv);
            if (letterFilterListView == null) {
                break missingId;
            }

            missingId = "searchLayout";
            SearchLayout searchLayout = rootView.findViewById(R.id.search_layout);
            if (searchLayout == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new ChooseOccupationBinding((LinearLayout) rootView, letterFilterListView,
                    searchLayout, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
