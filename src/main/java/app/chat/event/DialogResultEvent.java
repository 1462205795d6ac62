/*
 * Carries the outcome of the text input dialog: the room type that asked for it, whether the user
 * confirmed or cancelled, and the text typed so far.
 */
package app.chat.event;

import f.j.c.m.b.BaseEvent;
import app.viewstate.model.ViewState;

public class DialogResultEvent extends BaseEvent {

    public enum DialogAction {
        Confirm, Cancel
    }

    public ViewState roomType;
    public DialogAction action;
    public String content;

    public DialogResultEvent(ViewState roomType, DialogAction action, String content) {
        this.roomType = roomType;
        this.action = action;
        this.content = content;
    }

    public DialogAction getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public ViewState getRoomType() {
        return roomType;
    }
}
