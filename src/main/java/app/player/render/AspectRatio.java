package app.player.render;

/**
 * How the video picture is sized inside the video view.
 */
public enum AspectRatio {
    /** Whole picture visible, keeping its ratio (bars where the ratios differ). */
    AspectRatio_FIT_PARENT,
    /** Fills the view, keeping its ratio; the overflow is cut off. */
    AspectRatio_FILL_PARENT,
    /** Stretched to the view's size. */
    AspectRatio_MATCH_PARENT
}
