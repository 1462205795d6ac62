/*
 * Gives onMessagesReceived an empty body, so a subclass overrides it only when needed.
 */
package com.liveroom.classroom.app.message;

import com.live.chat.model.ChatMessage;

import java.util.List;

/**
 * A MessageListener that does nothing.
 */
public class MessageListenerAdapter implements MessageListener {

    @Override
    public void onMessagesReceived(List<ChatMessage> chatMessages) {
    }
}
