package app.ui.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of photo paths holding at most maxCount items. Every tile is itemSize pixels square:
 * the screen width shared by spanCount columns with a gap of space pixels between columns.
 */
public abstract class BaseGridAdapter extends BaseRecyclerAdapter<String> {

    public int maxCount;
    public int spanCount;
    public int space;
    public int itemSize;
    public CountListener countListener;

    public BaseGridAdapter(Context context, int maxCount, int spanCount, int space) {
        super(context);
        this.maxCount = maxCount;
        this.spanCount = spanCount;
        this.space = space;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example 1080 px, 5 columns and 12 px gaps give (1080 - 4 * 12) / 5 = 206 px.
        this.itemSize = (dm.widthPixels - space * (spanCount - 1)) / spanCount;
    }

    /**
     * The number of shown tiles depends on the limit, so the list is rebound.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Layout of one photo tile.
     */
    public abstract int getItemLayoutId();

    /**
     * Told the position of the tile that was tapped.
     */
    public interface CountListener {
        void onCountChanged(int count);
    }

    /**
     * Holder of one photo tile.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
