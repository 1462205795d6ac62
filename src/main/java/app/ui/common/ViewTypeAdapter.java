/*
 * Adapter for ListItem lists in which each item's type() becomes its view type, and binding is
 * handed to the item's holder together with its position.
 */
package app.ui.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.http.state.ListItem;
import app.edu.core.base.adapter.BaseViewHolder;

/**
 * <p>
 * 说明：适用多条type，每条type一种样式的
 */

public abstract class ViewTypeAdapter extends ArticleListAdapter<ListItem> {

    public ViewTypeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Subclasses must create BaseViewHolder instances in onCreateViewHolder, or this cast
        // throws ClassCastException.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.onBindViewHolder(mContext, getItem(position));
        viewHolder.onPosition(position);
    }

}
