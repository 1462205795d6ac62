/*
 * Keeps every discussion message it receives, plus a filtered list holding only this user's own
 * messages and those from teacher or manager roles. With filtering enabled, callers get the
 * filtered list and visibility checks follow the same rule; with it disabled, everything counts as
 * shown. No method here removes anything from either list.
 */
package app.discuss.store;

import com.live.chat.model.ChatMessage;
import com.live.chat.role.RoleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageStore {

  private long userId;
  private List<ChatMessage> messages = new ArrayList<>();
  private List<ChatMessage> visibleMessages = new ArrayList<>();

  private boolean enabled = false;

  public MessageStore(long userId) {
    this.userId = userId;
  }

  /**
   * Returns whether the value changed; the presenter redraws only when it did.
   */
  public boolean setEnabled(boolean enabled) {
    if (this.enabled != enabled) {
      this.enabled = enabled;
      return true;
    } else {
      return false;
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Returns the stored list itself, not a copy, chosen by the current flag.
   */
  public List<ChatMessage> getVisibleMessages() {
    return enabled ? visibleMessages : messages;
  }

  /**
   * Adds the batch to both lists and returns only this batch. Example: three messages, one of them
   * from this user, return that one message when filtering is on, or the argument list itself when
   * it is off.
   */
  public List<ChatMessage> addMessages(List<ChatMessage> messages) {
    this.messages.addAll(messages);
    List<ChatMessage> visibleMessages = new ArrayList<>();
    for (ChatMessage message : messages) {
      if (canView(message)) {
        visibleMessages.add(message);
      }
    }
    this.visibleMessages.addAll(visibleMessages);
    return enabled ? visibleMessages : messages;
  }

  /**
   * Matches on sequence id from the newest end and copies only the send state. An unmatched
   * message is stored as a new one.
   */
  public boolean updateMessage(ChatMessage message) {
    // The return value depends only on the filter rule. It is true whenever filtering is off, even
    // when the message was already stored and shown.
    boolean toInsert = true;
    boolean stored = false;
    int length = messages.size();
    for (int i = length - 1; i >= 0; i--) {
      ChatMessage original = messages.get(i);
      if(original.getSequenceId() == message.getSequenceId()) {
        original.setSendState(message.getSendState());
        stored = true;
        break;
      }
    }
    if (!stored) {
      addMessages(Collections.singletonList(message));
    }
    if (enabled && !canView(message)) {
      toInsert = false;
    }
    return toInsert;
  }

  /**
   * Matches on message id, starting from the newest end. With no match nothing is stored, and the
   * result still depends only on the filter rule.
   */
  public boolean replaceMessage(ChatMessage message) {
    boolean toRemove = true;
    int length = messages.size();
    for (int i = length - 1; i >= 0; i--) {
      ChatMessage original = messages.get(i);
      if (original.getMessageId() == message.getMessageId()) {
        original.setAuditState(message.getAuditState());
        if (enabled) {
          message.setSenderName(original.getSenderName());
        }
        break;
      }
    }
    if (enabled && !canView(message)) {
      toRemove = false;
    }
    return toRemove;
  }

  private boolean canView(ChatMessage message) {
    // Visible when the sender is this store's user, or has a teacher or manager role.
    return     message.getSenderId() == userId
        || RoleUtils.isTeacher(message.getSenderRole()) || RoleUtils.isManager(message.getSenderRole());
  }
}
