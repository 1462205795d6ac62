/*
 * Stand-in for the live classroom SDK's IM service (com.zaltenex.im.MessageService); no registry serves the SDK.
 * It keeps the room's chat as the class server sends it and the chat setting (disabled or not); sendMessage posts
 * the student's message to the server, which sends it back to the room like every other message.
 */
package com.zaltenex.im;

import com.live.chat.ConnectionState;
import com.live.chat.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import im.RoomChatSetting;
import lib.live.edu.LiveManager;

public class MessageService {

    public interface Listener {
        void onMessage(ChatMessage message);

        void onChatSettingChanged(RoomChatSetting setting);

        void onConnectionChanged(ConnectionState state);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<ChatMessage> messages = new ArrayList<>();
    private RoomChatSetting setting = new RoomChatSetting(false);

    public RoomChatSetting getRoomChatSetting() {
        return setting;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** False when chat is disabled or the text is empty; otherwise the server gets it. */
    public boolean sendMessage(String text) {
        if (setting.isChatDisabled() || text == null || text.trim().isEmpty()) {
            return false;
        }
        LiveManager.INSTANCE.send("liveroom/chat", "text=" + LiveManager.enc(text));
        return true;
    }

    /** Called by LiveManager with the class server's events. */
    public void onServerMessage(ChatMessage message) {
        messages.add(message);
        for (Listener l : listeners) l.onMessage(message);
    }

    public void onServerConnected() {
        for (Listener l : listeners) l.onConnectionChanged(ConnectionState.SUCCESS);
    }

    public void onServerChatSetting(boolean disabled) {
        setting = new RoomChatSetting(disabled);
        for (Listener l : listeners) l.onChatSettingChanged(setting);
    }
}
