package app.edu.core.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base row holder of the list adapters: the adapter hands it the context, the row's item and its
 * position, and subclasses override the bind they need.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /** The row view's context, then the context of the last bind. */
    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /**
     * Full bind of the item at this position.
     */
    public void onBindViewHolder(Context context, T item, int position) {
        mContext = context;
    }

    /**
     * Partial bind, called only with a non-empty payload list (from notifyItemChanged(position,
     * payload)); subclasses refresh just the part the first payload names.
     */
    public void onBindViewHolder(Context context, T item, List<Object> payloads, int position) {
        mContext = context;
    }

    /**
     * Full bind at the holder's current adapter position.
     */
    public void onBindViewHolder(Context context, T item) {
        onBindViewHolder(context, item, getAdapterPosition());
    }

    /**
     * Told the row's index after the item is bound. Does nothing by default.
     */
    public void onPosition(int position) {
    }

    /**
     * Called when the adapter recycles this holder. Does nothing by default.
     */
    public void recycle() {
    }
}
