/*
 * Stand-in for the live classroom SDK's view manager (lib.live.edu.app.ViewManager): the room's app views by type;
 * each learns the screen orientation when it changes.
 */
package lib.live.edu.app;

import java.util.ArrayList;
import java.util.List;

import app.live.common.display.Orientation;
import com.zaltenex.edu.app.AppView;

public class ViewManager {

    private final List<AppView> views = new ArrayList<>();

    public void register(AppType type, AppView view) {
        views.add(view);
    }

    public void onOrientationChanged(Orientation orientation) {
        for (AppView view : views) view.setScreenOrientation(orientation);
    }

    public void clear() {
        views.clear();
    }
}
