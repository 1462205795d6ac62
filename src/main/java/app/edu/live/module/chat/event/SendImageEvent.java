package app.edu.live.module.chat.event;

import java.util.List;

import app.viewstate.model.ViewState;

/**
 * Asks the chat of the given room type to send the picked images, in original size or not.
 */
public class SendImageEvent {

    public final ViewState roomType;
    public final List<String> images;
    public final boolean original;

    public SendImageEvent(ViewState roomType, List<String> images, boolean original) {
        this.roomType = roomType;
        this.images = images;
        this.original = original;
    }
}
