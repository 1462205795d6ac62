/*
 * Part of the live classroom SDK stand-in (lib.live.edu): the conversation component, the student's consultation with
 * the class's assistants (those the class server names when the room enters). Messages and pictures go to the class
 * server (/liveroom/consult), which keeps the conversation (/liveroom/consultation); the assistants' replies come
 * with the room's events (LiveManager hands them on).
 */
package lib.live.edu;

import com.live.chat.model.ChatMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import im.user.ChatUser;
import im.user.FeedbackManager;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;
import lib.live.edu.component.conversation.IConversationComponent;

final class ConversationComponent extends BaseComponent implements IConversationComponent {

    private final List<ChatUser> users = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    ConversationComponent(JSONArray assistants) {
        for (int i = 0; assistants != null && i < assistants.length(); i++) {
            JSONObject a = assistants.optJSONObject(i);
            users.add(new ChatUser(a.optLong("uid"), a.optString("name"), FeedbackManager.ONLINE));
        }
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Conversation;
    }

    @Override
    public List<ChatUser> getUsers() {
        return users;
    }

    @Override
    public boolean sendText(long userId, String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        LiveManager.INSTANCE.request("liveroom/consult", "&to=" + userId, "text=" + LiveManager.enc(text), this::onServerMessage);
        return true;
    }

    @Override
    public void sendImage(long userId, String path) {
        File file = new File(path);
        try {
            String picture = Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
            LiveManager.INSTANCE.request("liveroom/consult", "&to=" + userId, "name=" + LiveManager.enc(file.getName())
                    + "&picture=" + LiveManager.enc(picture), this::onServerMessage);
        } catch (IOException e) {
            // A picture that can't be read is not sent.
        }
    }

    @Override
    public void loadHistory(long userId, long before, Consumer<List<ChatMessage>> answer) {
        String more = "&to=" + userId + (before == Long.MAX_VALUE ? "" : "&before=" + before);
        LiveManager.INSTANCE.request("liveroom/consultation", more, null, data -> {
            List<ChatMessage> messages = new ArrayList<>();
            JSONArray list = data == null ? null : data.optJSONArray("messages");
            for (int i = 0; list != null && i < list.length(); i++) messages.add(message(list.optJSONObject(i)));
            answer.accept(messages);
        });
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** A message of the student's conversations, as the class server gives it (null: refused). */
    void onServerMessage(JSONObject m) {
        if (m != null) {
            for (Listener l : listeners) l.onMessage(m.optLong("assistant"), message(m));
        }
    }

    private static ChatMessage message(JSONObject m) {
        return new ChatMessage(m.optLong("seq"), m.optLong("seq"), m.optLong("uid"), m.optString("name"), m.optInt("role"),
                m.optString("text"), m.optLong("time"));
    }
}
