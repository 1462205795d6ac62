/* Stand-in for the live classroom SDK's WhiteboardCallback: a WhiteboardListener whose methods do nothing. */
package app.live.whiteboard;

public class WhiteboardCallback implements WhiteboardListener {

    @Override
    public void onGoFrame(String uid, int whiteboardStatus) {
    }

    @Override
    public void onAppOnFail(int code) {
    }

    @Override
    public void onAppOpen() {
    }

    @Override
    public void onGameState(int channelState, int gameState) {
    }

    @Override
    public void onStrokes(int lineId, int[] strokes) {
    }
}
