package com.lorlanex.android.apps;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** Lays a screen out as a phone would, so that pagers and lists add their pages and rows, and finds its texts. */
public final class Screens {

    private Screens() {
    }

    public static boolean layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    /** Lays root out, then gives the TextView under it that shows text and has this id (any id for 0), or null. */
    public static TextView find(View root, String text, int id) {
        layOut(root);
        return search(root, text, id);
    }

    /**
     * Lays the view's window out, then tells whether the user sees the view: its rect is non-empty and wholly inside
     * its parents and the window (not clipped, not scrolled off), and no view drawn after it shows something over it.
     */
    public static boolean onScreen(View view) {
        View root = view.getRootView();
        forceLayout(root);
        ViewGroup.LayoutParams window = root.getLayoutParams(); // a dialog's window is as large as its code makes it
        root.measure(spec(window == null ? -1 : window.width, 1080), spec(window == null ? -1 : window.height, 1920));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Rect rect = rect(view), seen = new Rect(rect);
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            if (!seen.intersect(rect(parent))) {
                return false;
            }
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                if (covers(parent.getChildAt(i), rect)) {
                    return false;
                }
            }
        }
        return view.isShown() && !rect.isEmpty() && seen.equals(rect);
    }

    private static int spec(int size, int screen) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(screen,
                size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Whether view, or a view under it, is shown over rect and draws something there. */
    private static boolean covers(View view, Rect rect) {
        if (view.getVisibility() != View.VISIBLE || !Rect.intersects(rect, rect(view))) {
            return false;
        }
        if (view.getBackground() != null || (view instanceof ImageView ? ((ImageView) view).getDrawable() != null
                : view instanceof TextView ? ((TextView) view).length() > 0
                : !(view instanceof ViewGroup) && view.getClass() != View.class)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (covers(((ViewGroup) view).getChildAt(i), rect)) {
                return true;
            }
        }
        return false;
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            forceLayout(((ViewGroup) view).getChildAt(i));
        }
    }

    private static TextView search(View view, String text, int id) {
        if ((id == 0 || view.getId() == id) && view instanceof TextView
                && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = search(((ViewGroup) view).getChildAt(i), text, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
