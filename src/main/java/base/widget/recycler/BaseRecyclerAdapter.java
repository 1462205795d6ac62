/*
 * Keeps its own list of items, counts and binds rows from it, and gives each holder one click
 * listener when it is created. Subclasses inflate and bind through the two abstract methods. The
 * enable flag and the listener are read at click time, so either can change after holders exist.
 */
package base.widget.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the live chat views: subclasses create holders from an inflater and bind each
 * row's item. setData refreshes the list; row clicks reach the listener once enabled.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> mDatas = new ArrayList<>();

    private boolean itemClickEnabled;

    private OnAdapterItemClickListener onItemClickListener;

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = onCreateItemViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because a holder is reused for other rows; NO_POSITION, given
                // while the row is being removed or relaid out, is ignored.
                int position = holder.getAdapterPosition();
                // Clicks are dropped until setItemClickEnabled(true) has been called and a
                // listener is set.
                if (itemClickEnabled && onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onAdapterItemClick(position, v);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        // Out-of-range positions throw IndexOutOfBoundsException from the list.
        return mDatas.get(position);
    }

    /**
     * Replaces the items and refreshes the whole list.
     */
    public void setData(List<T> datas) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen, and null leaves the adapter empty.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Rebinds every row, with no per-item animations.
        notifyDataSetChanged();
    }

    public void setItemClickEnabled(boolean enabled) {
        itemClickEnabled = enabled;
    }

    public void setOnItemClickListener(OnAdapterItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnAdapterItemClickListener {
        void onAdapterItemClick(int position, View target);
    }
}
