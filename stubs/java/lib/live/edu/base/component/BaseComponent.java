/*
 * Stand-in for the live classroom SDK's component base: LiveManager creates each room component, calls onCreate
 * after login data is there and onDestroy when the room closes; getComponent hands out the room's services.
 */
package lib.live.edu.base.component;

import app.live.classroom.module.network.state.NetworkState;
import lib.live.edu.LiveManager;

public abstract class BaseComponent {

    public abstract ComponentType getType();

    public void onCreate() {
    }

    public void onDestroy() {
    }

    /** Told when the room's connection changes. */
    public void onNetworkStateChanged(NetworkState state) {
    }

    public String getUserId() {
        return LiveManager.INSTANCE.getLauncher().getUserId();
    }

    public Object getComponent(ComponentKey key) {
        return LiveManager.INSTANCE.getService(key);
    }
}
