package com.live.room.component.discuss;

import com.live.chat.model.ChatMessage;

import java.util.List;

/**
 * What the room chat component tells the discussion panel: messages added, removed or loaded, and whether the
 * student may type.
 */
public interface DiscussListener {

    void onMessageAdded(ChatMessage message);

    void onMessageRemoved(ChatMessage message);

    void onMessagesLoaded(List<ChatMessage> messages);

    void onInputEnabledChanged(boolean enabled);
}
