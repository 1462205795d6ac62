/*
 * Connects the IM MessageService to two groups of UI listeners. onCreate looks up the service and
 * registers one MessageService.Listener, which passes each message and chat-setting change on to
 * the registered listeners; onDestroy unregisters that same listener. Both lists are
 * copy-on-write, so a listener can be added or removed while a delivery loop is running, and that
 * loop works on a snapshot.
 */
package com.live.room.component.discuss;

import com.live.chat.ConnectionState;
import com.live.chat.model.ChatMessage;
import com.liveroom.classroom.app.message.MessageListener;
import com.zaltenex.im.MessageService;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import im.RoomChatSetting;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentKey;
import lib.live.edu.base.component.ComponentType;

/**
 * The room's chat: it hands the IM service's messages (as they arrive, onMessagesLoaded) and chat setting to the
 * discussion panel (DiscussListener) and to the tab bar (MessageListener), and sends what the student types.
 */
public class DiscussComponent extends BaseComponent {

    private final List<DiscussListener> discussListeners = new CopyOnWriteArrayList<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private MessageService messageService;
    private MessageService.Listener imListener;

    @Override
    public ComponentType getType() {
        return ComponentType.RoomChat;
    }

    @Override
    public void onCreate() {
        messageService = (MessageService) getComponent(ComponentKey.Message);
        imListener = new MessageService.Listener() {
            @Override
            public void onMessage(ChatMessage message) {
                // Each message is wrapped in an immutable one-element list and delivered through
                // onMessagesLoaded; this component calls neither onMessageAdded nor
                // onMessageRemoved.
                for (DiscussListener l : discussListeners) l.onMessagesLoaded(Collections.singletonList(message));
                for (MessageListener l : messageListeners) l.onMessagesReceived(Collections.singletonList(message));
            }

            @Override
            public void onChatSettingChanged(RoomChatSetting setting) {
                // The flag is inverted: chat disabled gives input enabled false. MessageListeners
                // are not told of setting changes.
                for (DiscussListener l : discussListeners) l.onInputEnabledChanged(!setting.isChatDisabled());
            }

            @Override
            public void onConnectionChanged(ConnectionState state) {
            }
        };
        messageService.addListener(imListener);
    }

    @Override
    public void onDestroy() {
        // Removes the same instance registered in onCreate, so onCreate must have run first.
        messageService.removeListener(imListener);
    }

    /**
     * Overload picked by the argument's static type; an object that implements both listener
     * interfaces needs a cast to say which list it joins. Adding one listener twice makes it
     * receive each call twice.
     */
    public void addListener(DiscussListener listener) {
        discussListeners.add(listener);
    }

    public void removeListener(DiscussListener listener) {
        discussListeners.remove(listener);
    }

    public void addListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * The text goes to the service as is, with no trimming or empty check here; the result is
     * whatever the service reports.
     */
    public boolean sendMessage(String text) {
        return messageService.sendMessage(text);
    }
}
