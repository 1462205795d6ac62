package app.live.classroom.module.slide.event;

/**
 * Posted by the landscape side chat when it is shown (visible) or hidden, and whether that is animated.
 */
public class SideToggleEvent {

    private final boolean visible;
    private final boolean animated;

    public SideToggleEvent(boolean visible, boolean animated) {
        this.visible = visible;
        this.animated = animated;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isAnimated() {
        return animated;
    }
}
