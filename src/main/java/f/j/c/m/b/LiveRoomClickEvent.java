package f.j.c.m.b;

/**
 * A click in the live room to be tracked: the event name ("LiveRoomClick" or "LivePopClick"), the
 * seat the click belongs to, the button name and the card type. Any of the last three may be null.
 */
public class LiveRoomClickEvent extends BaseEvent {
    public String eventName;
    public String belongSeat;
    public String buttonName;
    public String cardType;

    public LiveRoomClickEvent(String eventName, String belongSeat, String buttonName, String cardType) {
        this.eventName = eventName;
        this.belongSeat = belongSeat;
        this.buttonName = buttonName;
        this.cardType = cardType;
    }
}
