package com.lorlanex.android.apps;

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
