/*
 * Keeps one static orientation shared by the whole process, starting as Landscape; setting it to
 * null makes both isLandscape and isPortrait false.
 */
package app.viewstate.holder;

import app.live.common.display.Orientation;

public class OrientationHolder {

    public static Orientation orientation = Orientation.Landscape;

    public static void setOrientation(Orientation orientation) {
        OrientationHolder.orientation = orientation;
    }

    public static boolean isLandscape() {
        return orientation == Orientation.Landscape;
    }

    public static boolean isPortrait() {
        return orientation == Orientation.Portrait;
    }

    public static Orientation getOrientation() {
        return orientation;
    }
}
