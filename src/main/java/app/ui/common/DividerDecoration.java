/*
 * Draws a line of fixed height and color below every list row. getItemOffsets reserves
 * dividerHeight pixels under each child, and onDraw fills that band beneath the child with a solid
 * paint.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Paint paint;

    /**
     * Height in pixels, used both for the reserved gap and for the drawn band.
     */
    public int dividerHeight;

    public DividerDecoration(Context context, int dividerColor, int dividerHeight) {


        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dividerColor);
        this.dividerHeight = dividerHeight;
    }

    private boolean isValidPosition(View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // A line is drawn only for children whose adapter position is below the current item
        // count.
        return layoutParams.getViewAdapterPosition() < state.getItemCount();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last row gets the gap too.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (isValidPosition(view, parent, state)) {
                int top = view.getBottom();
                int bottom = top + dividerHeight;
                c.drawRect(view.getLeft(), top, view.getRight(), bottom, paint);
            }
        }
    }
}
