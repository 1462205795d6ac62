/*
 * Adds gaps between the cells of a RecyclerView grid. Every item except the last in its row gets a
 * right gap, and every item below the first row gets a top gap. Both are decided from the item's
 * adapter position and the configured column count.
 */
package com.lorlanex.android.apps.ui.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    // 每行中条目数
    public int columnCount;
    // 水平间隔
    public int horizontalSpacing;
    // 垂直间隔
    public int verticalSpacing;
    public Context mContext;

    public GridItemDecoration(Context context, int columnCount, int verticalSpacing,
                              int horizontalSpacing) {
        this.mContext = context;
        this.columnCount = columnCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // When the adapter holds exactly one item, no offsets are set.
        if (parent.getAdapter().getItemCount() == 1) {
            return;
        }

        // columnCount must be nonzero, or the modulo below throws an ArithmeticException.
        int itemPosition = parent.getChildAdapterPosition(view);

        // 右边距
        if (((itemPosition + 1) % columnCount) != 0) {
            outRect.right = horizontalSpacing;
        }

        //设置每个item的top的间距
        //第一行item的top为0
        if (itemPosition >= columnCount) {
            outRect.top = verticalSpacing;
        }
    }
}
