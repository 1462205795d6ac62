package com.lorlanex.android.apps;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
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
     * Lays the view's window out at 1080x1920 and tells whether the view shows there: its rect is not empty, lies inside
     * the window and is covered by no view drawn after it that draws something (a leaf or a view with a background).
     */
    public static boolean onScreen(View view) {
        View root = view.getRootView();
        forceLayout(root);
        layOut(root);
        Rect rect = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        rect.set(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        if (!view.isShown() || rect.isEmpty() || !new Rect(0, 0, 1080, 1920).contains(rect)
                || !view.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        for (View child = view; child != root; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                if (covers(parent.getChildAt(i), rect)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean covers(View view, Rect rect) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!Rect.intersects(rect, new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()))) {
            return false;
        }
        if (!(view instanceof ViewGroup) || view.getBackground() != null) {
            return true;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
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
