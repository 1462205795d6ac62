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

    /** The placeholder art behind the main video and the toolbar. */
    public static final int MAIN_VIDEO_OPTIONS = com.zaltenex.edu.R.drawable.lc_main_video_ph;

    /** The layout slots the room's audio follows, by orientation. */
    public static final long PORTRAIT_CAMERA = 1;
    public static final long PORTRAIT_SCREEN = 2;
    public static final long LANDSCAPE_CAMERA = 3;
    public static final long LANDSCAPE_SCREEN = 4;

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

    /** A camera box in landscape: the right quarter of the screen, or the whole screen when enlarged. */
    public static app.classroom.Mapping2 getMapping(boolean landscape) {
        if (landscape) {
            return new app.classroom.Mapping2(0, 0, screenLongSide, screenShortSide);
        }
        return new app.classroom.Mapping2(screenLongSide * 3 / 4, 0, screenLongSide / 4, screenLongSide * 9 / 64);
    }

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
