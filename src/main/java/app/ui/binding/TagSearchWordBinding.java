/*
 * Binds the tag_search_word layout, whose root is itself a TextView with no child lookups, so the
 * binding holds just that view and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class TagSearchWordBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public TagSearchWordBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static TagSearchWordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TagSearchWordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true needs a non-null viewGroup for addView; the inflater itself never
        // attaches.
        View inflate = layoutInflater.inflate(R.layout.tag_search_word, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TagSearchWordBinding bind(@NonNull View view) {
        // The annotation does not stop a null argument at runtime, so this check turns one into a
        // NullPointerException with the message rootView. A root that is not a TextView fails at
        // the cast instead.
        if (view != null) {
            return new TagSearchWordBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
