/*
 * Follows the IM connection of the room's message component and turns each connection change into
 * a new ConsultationStatus, which is posted on EventBus and kept for getStatus. onCreate must run
 * before onDestroy, because it looks up the message service and registers the listener that
 * onDestroy removes.
 */
package app.assistant;

import com.live.chat.ConnectionState;
import com.live.chat.model.ChatMessage;
import com.live.room.component.assistant.event.AssistantStatusEvent;
import com.live.room.module.consultation.model.ConsultationStatus;
import com.zaltenex.im.MessageService;

import de.greenrobot.event.EventBus;
import im.RoomChatSetting;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentKey;
import lib.live.edu.base.component.ComponentType;

/**
 * The room's assistant: it follows the IM connection and posts its status (loading until the room is connected).
 */
public class AssistantComponent extends BaseComponent {

    /**
     * Until the first connection change, getStatus reports loading with both flags false.
     */
    private ConsultationStatus status = new ConsultationStatus(ConnectionState.LOADING, false, false);
    private MessageService messageService;
    private MessageService.Listener listener;

    @Override
    public ComponentType getType() {
        return ComponentType.Assistant;
    }

    @Override
    public void onCreate() {
        messageService = (MessageService) getComponent(ComponentKey.Message);
        // The listener is kept in a field so onDestroy removes this same instance; the message and
        // chat-setting callbacks do nothing.
        listener = new MessageService.Listener() {
            @Override
            public void onMessage(ChatMessage message) {
            }

            @Override
            public void onChatSettingChanged(RoomChatSetting setting) {
            }

            @Override
            public void onConnectionChanged(ConnectionState state) {
                // A new status object is built each time rather than mutated. Its second flag is
                // true only on SUCCESS, and its third is always false.
                status = new ConsultationStatus(state, state == ConnectionState.SUCCESS, false);
                EventBus.getDefault().post(new AssistantStatusEvent(status));
            }
        };
        messageService.addListener(listener);
    }

    @Override
    public void onDestroy() {
        messageService.removeListener(listener);
    }

    public ConsultationStatus getStatus() {
        return status;
    }
}
