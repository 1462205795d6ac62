package com.liveroom.classroom.app.message;

import com.live.chat.model.ChatMessage;

import java.util.List;

/**
 * Told when chat messages arrive in the room.
 */
public interface MessageListener {

    void onMessagesReceived(List<ChatMessage> chatMessages);
}
