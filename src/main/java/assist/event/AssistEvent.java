/*
 * Event object carrying one of three integer codes: show, hide or close.
 */
package assist.event;

public class AssistEvent {

    public static final int TYPE_SHOW = 0;
    public static final int TYPE_HIDE = 1;
    public static final int TYPE_CLOSE = 2;

    public int type;

    public AssistEvent(int type) {
        this.type = type;
    }
}
