/* Stand-in for the live classroom SDK's network event, posted on the EventBus when the room's connection changes. */
package app.live.classroom.module.network.event;

import app.live.classroom.module.network.state.NetworkState;

public class NetworkEvent {

    private final NetworkState state;

    public NetworkEvent(NetworkState state) {
        this.state = state;
    }

    public NetworkState getState() {
        return state;
    }
}
