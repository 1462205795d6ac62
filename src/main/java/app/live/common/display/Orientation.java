package app.live.common.display;

/**
 * Screen orientation of the live room. None means not known yet.
 */
public enum Orientation {
    Landscape,
    Portrait,
    None
}
