package app.ui.dialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.EventView;

/**
 * Keeps the dialog views of one screen together, so they can be closed at once (for example before
 * picture-in-picture) and so a view is not shown over one of higher priority.
 */
public class DialogConfig {

    private final List<EventView> views = new ArrayList<>();

    public void add(EventView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public void remove(EventView view) {
        views.remove(view);
    }

    /**
     * False while another view of this group with a higher priority is showing.
     */
    public boolean canShow(EventView view) {
        for (EventView other : views) {
            if (other != view && other.isShowing() && other.getPriority() > view.getPriority()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dismisses every showing view; the views stay in the group and can be shown again.
     */
    public void dismissAll() {
        for (EventView view : new ArrayList<>(views)) {
            if (view.isShowing()) {
                view.dismiss();
            }
        }
    }

    /**
     * Dismisses every showing view and forgets them all.
     */
    public void release() {
        dismissAll();
        views.clear();
    }
}
