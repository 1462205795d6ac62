/*
 * Holds the ChatUser list passed to the constructor and returns that same list, uncopied, from
 * getUsers.
 */
package app.edu.live.module.consult.state;

import java.util.List;

import im.user.ChatUser;

/**
 * The assistants the user can consult.
 */
public class ConsultationUserState {

    private final List<ChatUser> users;

    public ConsultationUserState(List<ChatUser> users) {
        this.users = users;
    }

    public List<ChatUser> getUsers() {
        return users;
    }
}
