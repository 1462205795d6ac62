/*
 * Adds a top gap of DisplayUtils.dip2px(20), cast to int, above the first row only; every other
 * row gets 0.
 */
package app.ui.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;

public class TopSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // outRect is left untouched when there is no adapter or the view has no adapter position.
        if (view == null || parent == null) {
            return;
        }
        if (parent.getAdapter() == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (RecyclerView.NO_POSITION == position) {
            return;
        }
        int space = 0;
        if (position == 0) {
            space = (int) DisplayUtils.dip2px(parent.getContext(), 20);
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }
}
