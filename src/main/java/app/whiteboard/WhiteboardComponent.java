package app.whiteboard;

import com.zaltenex.whiteboard.WhiteboardService;

import app.live.board.WhiteboardListener;
import app.live.board.WhiteboardListenerAdapter;
import app.live.classroom.base.component.ComponentType;
import app.live.classroom.base.service.ComponentKey;
import app.live.classroom.component.network.NetworkComponent;
import app.live.classroom.component.network.model.NetworkState;

/**
 * 白板 Component
 */
public class WhiteboardComponent extends NetworkComponent {

    public WhiteboardListener whiteboardListener;
    public WhiteboardService whiteboardService;
    /**
     * Stays null until the first network state change, so strokes arriving before then are
     * dropped.
     */
    public NetworkState whiteboardState;
    public int[] firstStrokes;
    public int[] secondStrokes;

    @Override
    public void onCreate() {
        super.onCreate();
        whiteboardService = (WhiteboardService) getService(ComponentKey.Whiteboard);
        whiteboardListener = new WhiteboardListenerAdapter() {
            @Override
            public void onStrokes(int lineID, int[] strokes) {
                if (whiteboardState!=NetworkState.On){
                    return;
                }
                if (lineID==1){
                    firstStrokes = strokes;
                }else if (lineID==0){
                    secondStrokes = strokes;
                }
            }
        };
        whiteboardService.addListener((WhiteboardListenerAdapter) whiteboardListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
