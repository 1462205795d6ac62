/* Stand-in for the live classroom SDK's chat setting of a room (im.RoomChatSetting): whether chat is disabled. */
package im;

public class RoomChatSetting {

    private final boolean chatDisabled;

    public RoomChatSetting(boolean chatDisabled) {
        this.chatDisabled = chatDisabled;
    }

    public boolean isChatDisabled() {
        return chatDisabled;
    }
}
