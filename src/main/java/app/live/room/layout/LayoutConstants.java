package app.live.room.layout;

import android.view.ViewGroup;

/**
 * Window sizes of the room's answer-card dialogs: the card's width, and how far below the top of a portrait room
 * (under the video) the answer pop-ups sit, in pixels.
 */
public final class LayoutConstants {

    public static final int DIALOG_WIDTH = ViewGroup.LayoutParams.MATCH_PARENT;

    public static final int PORTRAIT_OFFSET = 600;

    private LayoutConstants() {
    }
}
