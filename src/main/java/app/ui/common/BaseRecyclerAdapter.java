package app.ui.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.edu.core.base.adapter.BaseViewHolder;
import app.http.state.ListItem;

/**
 * List adapter for ListItem rows: an item's type() is its view type (usually the row's layout id),
 * and holders that are BaseViewHolders are bound with the context, the item and the position.
 * Subclasses only create the holders. The data methods do not notify the list.
 */
public abstract class BaseRecyclerAdapter<T> extends ArticleListAdapter<T> {

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        if (item instanceof ListItem) {
            return ((ListItem) item).type();
        }
        return super.getItemViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).onBindViewHolder(mContext, getItem(position), position);
        }
    }

    /**
     * An empty payload list is a full bind; otherwise the payloads go to the holder's partial bind.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).onBindViewHolder(mContext, getItem(position), payloads, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<?>) holder).recycle();
        }
    }

    public void addData(T item) {
        mDatas.add(item);
    }

    public void addData(int position, T item) {
        mDatas.add(position, item);
    }

    public void addData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void removeData(int position) {
        mDatas.remove(position);
    }

    /**
     * Removes the items from start (inclusive) to end (exclusive).
     */
    public void removeRangeData(int start, int end) {
        mDatas.subList(start, end).clear();
    }

    public void clearData() {
        mDatas.clear();
    }

    public boolean isEmpty() {
        return mDatas.isEmpty();
    }

    /**
     * Index of the first item whose view type is type, or -1.
     */
    public int findFirstPositionByType(int type) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (getItemViewType(i) == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The item click listener under this class's name; setBaseOnItemClickListener takes it.
     */
    public interface ItemClickListener<T> extends ArticleListAdapter.ItemClickListener<T> {
    }
}
