package app.ui.common;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the simple list adapters: keeps the context, the item list and an item click listener.
 * Subclasses create and bind their own holders; the data setters do not notify the list.
 */
public abstract class ArticleListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;

    protected List<T> mDatas;

    protected ItemClickListener<T> mOnItemClickListener;

    public ArticleListAdapter(Context context) {
        this(context, null);
    }

    public ArticleListAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<T>();
    }

    /**
     * Replaces the items with a copy of the list; null leaves the adapter empty.
     */
    public void setData(List<T> datas) {
        mDatas = datas != null ? new ArrayList<T>(datas) : new ArrayList<T>();
    }

    public void setData(T[] datas) {
        setData(datas != null ? Arrays.asList(datas) : null);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setBaseOnItemClickListener(ItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface ItemClickListener<T> {
        void onItemClick(T t, int position);
    }
}
