package app.classroom.screen.event;

/**
 * Posted when a camera box in landscape is enlarged to the whole screen (true) or put back (false).
 */
public class Landscape {

    public final boolean landscape;

    public Landscape(boolean landscape) {
        this.landscape = landscape;
    }
}
