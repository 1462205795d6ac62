package common.widget.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.live.common.widget.recycler.BaseRecyclerAdapter;

/**
 * The live class views' list adapter (BaseRecyclerAdapter) under the names its subclasses use: they make and bind the
 * rows.
 */
public abstract class BaseAdapter<T> extends BaseRecyclerAdapter<T> {

    public abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T data) {
        bindViewHolder(holder, position, data);
    }
}
