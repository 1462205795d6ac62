/* Stand-in for the live classroom SDK's chat user (im.user.ChatUser): a name, an online status and unread messages. */
package im.user;

public class ChatUser {

    private long uid;
    private String name;
    private int status;
    private boolean unread;

    public ChatUser() {
    }

    public ChatUser(long uid, String name, int status) {
        this.uid = uid;
        this.name = name;
        this.status = status;
    }

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public boolean hasUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
