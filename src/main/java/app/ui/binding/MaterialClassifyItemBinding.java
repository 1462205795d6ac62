/*
 * Holds final references to the root ConstraintLayout of the item_index_material_classify layout
 * and its two RecyclerViewAtViewPager2 lists. inflate creates the tree and hands its root to bind.
 * bind requires both lists to be present, checking them in order, and then builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.home.widget.RecyclerViewAtViewPager2;

public final class MaterialClassifyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerViewAtViewPager2 firstClassifyList;
    @NonNull
    public final RecyclerViewAtViewPager2 labelList;

    public MaterialClassifyItemBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull RecyclerViewAtViewPager2 firstClassifyList,
                                       @NonNull RecyclerViewAtViewPager2 labelList) {
        this.rootLayout = rootLayout;
        this.firstClassifyList = firstClassifyList;
        this.labelList = labelList;
    }

    @NonNull
    public static MaterialClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialClassifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        // attachToRoot stays false so bind gets the item root, not parent. Attaching happens only
        // when attached is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_index_material_classify, parent, false);
        if (attached) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MaterialClassifyItemBinding bind(@NonNull View rootView) {
        String missingId;
        // The field is firstClassifyList, but a failure reports the id-based name
        // rvMaterialFirstClassify; the same holds for labelList and rvMaterialLabel.
        RecyclerViewAtViewPager2 rvMaterialFirstClassify = rootView.findViewById(R.id.rv_material_first_classify);
        if (rvMaterialFirstClassify == null) {
            missingId = "rvMaterialFirstClassify";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RecyclerViewAtViewPager2 rvMaterialLabel = rootView.findViewById(R.id.rv_material_label);
        if (rvMaterialLabel == null) {
            missingId = "rvMaterialLabel";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout or this cast throws ClassCastException after both
        // lists were found.
        return new MaterialClassifyItemBinding((ConstraintLayout) rootView, rvMaterialFirstClassify, rvMaterialLabel);
    }
}
