package app.live.base.mvp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Base of the live-room presenters. Each presenter receives the room events through its
 * onEventMainThread methods from creation until destroy.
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
}
