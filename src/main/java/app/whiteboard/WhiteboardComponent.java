/*
 * Keeps the latest stroke arrays from the whiteboard service for line ids 1 and 0, accepting them
 * only while the last reported network state is On. onCreate fetches the service and registers a
 * callback, onDestroy removes it, and onNetworkStateChanged updates the gate.
 */
package app.whiteboard;

import com.zaltenex.whiteboard.WhiteboardService;

import app.live.whiteboard.WhiteboardListener;
import app.live.whiteboard.WhiteboardCallback;
import lib.live.edu.base.component.ComponentType;
import lib.live.edu.base.component.ComponentKey;
import app.live.classroom.component.network.NetworkComponent;
import app.live.classroom.module.network.state.NetworkState;

/**
 * 白板 Component
 */
public class WhiteboardComponent extends NetworkComponent {

    public WhiteboardListener whiteboardListener;
    public WhiteboardService whiteboardService;
    /**
     * Null until the first state change arrives, so strokes are ignored until then.
     */
    public NetworkState whiteboardState;
    public int[] firstStrokes;
    public int[] secondStrokes;

    @Override
    public void onCreate() {
        super.onCreate();
        whiteboardService = (WhiteboardService) getComponent(ComponentKey.Whiteboard);
        whiteboardListener = new WhiteboardCallback() {
            @Override
            public void onStrokes(int lineID, int[] strokes) {
                if (whiteboardState!=NetworkState.On){
                    return;
                }
                // Arrays are stored by reference; ids other than 1 and 0 are dropped.
                if (lineID==1){
                    firstStrokes = strokes;
                }else if (lineID==0){
                    secondStrokes = strokes;
                }
            }
        };
        whiteboardService.addListener((WhiteboardCallback) whiteboardListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same listener object registered in onCreate, so onDestroy must follow
        // onCreate.
        whiteboardService.removeListener(whiteboardListener);
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Whiteboard;
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {
        whiteboardState = networkState;
    }
}
