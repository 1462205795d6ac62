/*
 * Turns touches on a RecyclerView into item click and long-press callbacks for subclasses. Every
 * intercepted event is fed to a GestureDetectorCompat, but the listener never claims the stream,
 * so child views and scrolling still get their touches. When the detector sees a single tap or a
 * long press, the child under the touch point is looked up. Its ViewHolder is then handed to
 * onItemClick or onItemLongClick.
 */
package app.photopicker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 条目的单击与长按监听
 */
public abstract class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener{
    public GestureDetectorCompat gestureDetector;
    public RecyclerView recyclerView;

    public RecyclerItemTouchListener(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {
        // Feeding the detector here lets it follow the whole gesture even though this listener
        // does not intercept.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e)
    {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public void onLongPress(MotionEvent e)
        {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // Presses on empty space between or after items find no child and are ignored.
            if (view != null)
            {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                onItemLongClick(holder);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e)
        {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null)
            {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                onItemClick(holder);
            }
            // Returns true whether or not an item was hit, which marks the tap as handled by the
            // detector.
            return true;
        }
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);
}
