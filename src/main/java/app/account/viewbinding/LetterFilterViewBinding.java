/*
 * Binds a layout with a RelativeLayout root holding a LetterSideBar, a TextView and a
 * RecyclerView. inflate creates the tree detached and attaches it only on request. bind then
 * resolves the three children by ID in that order. A missing child stops the lookups and raises
 * NullPointerException with its name, and a root that is not a RelativeLayout fails the cast.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.ui.letter.widget.LetterSideBar;

/**
 * A view binding class for the layout/account_ui_letter_filter_view.xml
 */
public final class LetterFilterViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LetterSideBar letterSideBar;

    @NonNull
    public final TextView selectLetterShow;

    @NonNull
    public final RecyclerView sortRecyclerView;

    public LetterFilterViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LetterSideBar letterSideBar, @NonNull TextView selectLetterShow,
            @NonNull RecyclerView sortRecyclerView) {
        this.rootView = rootView;
        this.letterSideBar = letterSideBar;
        this.selectLetterShow = selectLetterShow;
        this.sortRecyclerView = sortRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent; callers attach it themselves if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterFilterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_ui_letter_filter_view, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the value passed to bind the inflated root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterFilterViewBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // The names recorded here are the ones the exception reports, not the field names; for
            // example, a missing side bar reports latterSideBar.
            missingId = "latterSideBar";
            LetterSideBar letterSideBar = rootView.findViewById(R.id.latter_side_bar);
            if (letterSideBar == null) {
                break missingId;
            }

            missingId = "selectLetterShow";
            TextView selectLetterShow = rootView.findViewById(R.id.select_letter_show);
            if (selectLetterShow == null) {
                break missingId;
            }

            missingId = "sortRv";
            RecyclerView sortRecyclerView = rootView.findViewById(R.id.sort_rv);
            if (sortRecyclerView == null) {
                break missingId;
            }

            return new LetterFilterViewBinding((RelativeLayout) rootView, letterSideBar,
                    selectLetterShow, sortRecyclerView);
        }
        // Reached through any of the three breaks, carrying whichever name was set last.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
