/*
 * Asks for the text input dialog for a room type with preset text; TextInputPresenter receives it
 * on the main thread and may drop it.
 */
package app.chat.event;

import f.j.c.m.b.BaseEvent;
import app.viewstate.model.ViewState;

public class RoomContentEvent extends BaseEvent {

    public ViewState roomType;
    public String content;

    public RoomContentEvent(ViewState roomType, String content) {
        this.roomType = roomType;
        this.content = content;
    }

    public ViewState getRoomType() {
        return roomType;
    }
    public String getContent() {
        return content;
    }
}
