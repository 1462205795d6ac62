/*
 * Binds the price layout, which is inflated straight into a caller-supplied parent instead of
 * producing its own root. The parent becomes the binding's root, and `bind` finds the number and
 * unit texts inside it.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PriceViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView priceNumber;

    @NonNull
    public final TextView priceUnit;

    public PriceViewBinding(@NonNull final View rootView, @NonNull final TextView priceNumber,
            @NonNull final TextView priceUnit) {
        this.rootView = rootView;
        this.priceNumber = priceNumber;
        this.priceUnit = priceUnit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * This method offers no variant without a parent, because the layout's views are always added
     * into the given parent.
     */
    @NonNull
    public static PriceViewBinding inflate(@NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here,
        // before any inflation, with a NullPointerException whose message is parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument `inflate` with a non-null parent attaches the inflated views to it and
        // returns the parent. The binding is therefore built on the parent, and any earlier child
        // of the parent that carries one of these ids can also be matched.
        inflater.inflate(R.layout.platform_widget_price_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PriceViewBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is named in the exception.
        String missingId;
        views: {
            missingId = "priceNumber";
            final TextView priceNumber = rootView.findViewById(R.id.price_number);
            if (priceNumber == null) {
                break views;
            }

            missingId = "priceUnit";
            final TextView priceUnit = rootView.findViewById(R.id.price_unit);
            if (priceUnit == null) {
                break views;
            }

            // No cast is made, so `bind` accepts a root of any View type.
            return new PriceViewBinding(rootView, priceNumber, priceUnit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
