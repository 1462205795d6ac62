package app.event.bus;

import de.greenrobot.event.EventBus;

@Deprecated
public class EventBusProvider {

    /**
     * Returns EventBus.getDefault() on every call and holds no state of its own.
     */
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
