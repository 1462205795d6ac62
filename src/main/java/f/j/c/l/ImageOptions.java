package f.j.c.l;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Layout sizes of the live room in pixels, worked out from the display by {@link #applyDisplay}.
 * In portrait the 16:9 video sits at the top, below the status bar, and the panels below it are
 * {@link #portraitHeight} tall.
 */
public final class ImageOptions {

    /**
     * The shorter side of the screen: the portrait width and the landscape height.
     */
    public static int screenShortSide;

    /**
     * The longer side of the screen: the portrait height and the landscape width.
     */
    public static int screenLongSide;

    /**
     * Portrait: y of the video's top edge (the status bar height).
     */
    public static int top;

    /**
     * Portrait: height of the 16:9 video across the full width.
     */
    public static int height;

    /**
     * Portrait: height of the area below the video, used by bottom panels and dialogs.
     */
    public static int portraitHeight;

    private ImageOptions() {
    }

    /**
     * Recomputes every size from the context's display; call again after the configuration
     * changes.
     */
    public static void applyDisplay(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenShortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        screenLongSide = Math.max(metrics.widthPixels, metrics.heightPixels);

        int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
        top = statusBarId > 0 ? resources.getDimensionPixelSize(statusBarId) : 0;
        height = screenShortSide * 9 / 16;
        portraitHeight = Math.max(0, screenLongSide - top - height);
    }
}
