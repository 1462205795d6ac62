package app.main.android.platform.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.BaseRecyclerAdapter;

/**
 * List adapter whose rows take clicks: the view getRootViewId names inside each row (the whole row
 * when the id is not found) calls onRowClick with the row's item and position.
 */
public abstract class CommonAdapter<T> extends BaseRecyclerAdapter<T> {

    public CommonAdapter(Context context) {
        super(context);
    }

    /**
     * Id of the view in a row that takes the click.
     */
    public abstract int getRootViewId();

    /**
     * Called when a row is clicked.
     */
    protected abstract void onRowClick(T item, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View clickView = holder.itemView.findViewById(getRootViewId());
        if (clickView == null) {
            clickView = holder.itemView;
        }
        clickView.setOnClickListener(v -> {
            // The position is read at click time, so rows moved since the bind report their
            // current item.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onRowClick(getItem(adapterPosition), adapterPosition);
            }
        });
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
