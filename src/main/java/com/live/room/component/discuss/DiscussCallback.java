/*
 * Gives each of the four DiscussListener methods an empty body, so a subclass overrides only the
 * calls it needs.
 */
package com.live.room.component.discuss;

import com.live.chat.model.ChatMessage;

import java.util.List;

/**
 * A DiscussListener whose methods do nothing.
 */
public class DiscussCallback implements DiscussListener {

    @Override
    public void onMessageAdded(ChatMessage message) {
    }

    @Override
    public void onMessageRemoved(ChatMessage message) {
    }

    @Override
    public void onMessagesLoaded(List<ChatMessage> messages) {
    }

    @Override
    public void onInputEnabledChanged(boolean enabled) {
    }
}
