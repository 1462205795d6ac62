/*
 * Adapter for a selectable list of interest categories, built on BaseSelectAdapter with select
 * mode 2 set at construction. It creates an InterestCategoryViewHolder for the category item
 * layout. It reports view_root as the root view id to the base class.
 */
package app.interest.category.mvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.interestexam.entity.InterestCategory;

import app.http.state.ListItem;
import app.interest.exam.item.InterestCategoryViewHolder;
import app.client.android.platform.adapter.BaseSelectAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InterestCategoryAdapter<V extends ListItem> extends BaseSelectAdapter<V, InterestCategory> {

    public InterestCategoryAdapter(Context context) {
        super(context);
        setSelectMode(2);
    }

    @Override
    public List<InterestCategory> getSelectItems() {
        // Returns the base class's selection unchanged, typed as InterestCategory.
        List<InterestCategory> categoryList = super.getSelectItems();
        return categoryList;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Only the category layout id yields a holder. Any other view type gets null, so every
        // item's view type must be this layout.
        if (viewType == R.layout.interest_exam_list_category_item) {
            return new InterestCategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.interest_exam_list_category_item,
                    parent, false));
        }
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.id.view_root;
    }
}
