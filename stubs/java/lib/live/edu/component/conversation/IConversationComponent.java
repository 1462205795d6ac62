/*
 * Stand-in for the live classroom SDK's conversation (consultation chat) component contract: the student's
 * one-to-one conversations with the class's assistants (lib.live.edu.ConversationComponent is the one LiveManager makes).
 */
package lib.live.edu.component.conversation;

import com.live.chat.model.ChatMessage;

import java.util.List;
import java.util.function.Consumer;

import im.user.ChatUser;

public interface IConversationComponent {

    /** Hears the messages of the conversations on the main thread: the student's once sent, the assistants' replies. */
    interface Listener {
        void onMessage(long userId, ChatMessage message);
    }

    /** The assistants the student can consult. */
    List<ChatUser> getUsers();

    /** Sends text to the assistant userId; false, and nothing sent, when it is empty. */
    boolean sendText(long userId, String text);

    /** Sends the picture at path to the assistant userId. */
    void sendImage(long userId, String path);

    /** The messages with userId earlier than the seq before (all when Long.MAX_VALUE), newest first; none if refused. */
    void loadHistory(long userId, long before, Consumer<List<ChatMessage>> answer);

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
