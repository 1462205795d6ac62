package app.live.base.mvp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Base of the live-room presenters. Each presenter receives the room events through its
 * onEventMainThread methods from creation until destroy, and again once it listens for a view bound after destroy.
 */
public abstract class AbstractPresenter {

    public AbstractPresenter() {
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // Presenters without onEvent methods take no events.
        }
    }

    /**
     * Stops the room events. Subclasses release their own listeners after calling this.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hears the room events again: a view torn down with its presenter's destroy hands the same presenter to the
     * next view (the room turning back to portrait), which binds it anew.
     */
    protected void listen() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
