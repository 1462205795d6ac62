package app.client.android.platform.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.http.state.BaseRecyclerItem;
import app.http.state.FeedbackManager;
import app.http.state.ListItem;
import app.main.android.platform.adapter.CommonAdapter;

/**
 * List adapter whose rows can be ticked. A row of type V that is a BaseRecyclerItem wraps its model
 * S; clicking the row toggles that model's checked flag and its place in the selected list (models
 * with one item id count as one), then tells the item click listener.
 */
public abstract class BaseSelectAdapter<V extends ListItem, S extends FeedbackManager> extends CommonAdapter<V> {

    /** Ticking a model unticks the one ticked before. */
    public static final int SELECT_MODE_SINGLE = 1;

    /** Any number of models can be ticked. */
    public static final int SELECT_MODE_MULTIPLE = 2;

    protected int mSelectMode = SELECT_MODE_SINGLE;

    /** The ticked models, in the order they were ticked. */
    protected final List<S> mSelectItems = new ArrayList<>();

    protected CommonAdapter.OnItemClickListener<S> mItemClickListener;

    public BaseSelectAdapter(Context context) {
        super(context);
    }

    public void setSelectMode(int selectMode) {
        mSelectMode = selectMode;
    }

    /**
     * Ticks the model; in single mode the models ticked before are unticked. Does not notify the list.
     */
    public void select(S item) {
        if (mSelectMode == SELECT_MODE_SINGLE) {
            for (S selected : mSelectItems) {
                selected.setChecked(false);
            }
            mSelectItems.clear();
        }
        int index = indexOfSelected(item);
        if (index < 0) {
            mSelectItems.add(item);
        } else {
            mSelectItems.set(index, item);
        }
        item.setChecked(true);
    }

    /**
     * A copy of the ticked models, in the order they were ticked.
     */
    public List<S> getSelectItems() {
        return new ArrayList<>(mSelectItems);
    }

    public void setOnItemClickListener(CommonAdapter.OnItemClickListener<S> listener) {
        mItemClickListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onRowClick(V item, int position) {
        if (!(item instanceof BaseRecyclerItem)) {
            return;
        }
        S model = ((BaseRecyclerItem<S>) item).getData();
        int index = indexOfSelected(model);
        if (index >= 0) {
            mSelectItems.remove(index);
            model.setChecked(false);
        } else {
            select(model);
        }
        // Single mode may have unticked another row, so every row is redrawn.
        notifyDataSetChanged();
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(model);
        }
    }

    private int indexOfSelected(S item) {
        for (int i = 0; i < mSelectItems.size(); i++) {
            if (mSelectItems.get(i).getItemId() == item.getItemId()) {
                return i;
            }
        }
        return -1;
    }
}
