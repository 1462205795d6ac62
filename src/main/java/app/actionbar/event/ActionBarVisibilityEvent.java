/*
 * Carries whether the action bar should be shown or hidden.
 */
package app.actionbar.event;

public class ActionBarVisibilityEvent {
    public boolean visible;

    public ActionBarVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
