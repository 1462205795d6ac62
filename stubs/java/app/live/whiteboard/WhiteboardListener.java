/* Stand-in for the live classroom SDK's whiteboard listener: what WhiteboardService tells the room about the board. */
package app.live.whiteboard;

public interface WhiteboardListener {

    void onGoFrame(String uid, int whiteboardStatus);

    void onAppOnFail(int code);

    void onAppOpen();

    void onGameState(int channelState, int gameState);

    void onStrokes(int lineId, int[] strokes);
}
