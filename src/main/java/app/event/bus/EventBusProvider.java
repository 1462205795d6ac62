package app.event.bus;

@Deprecated
public class EventBusProvider {

    /**
     * Returns g.a.a.c.e() on every call and holds no state of its own.
     */
    public static g.a.a.c getDefault() {
        return g.a.a.c.e();
    }
}
