/* Stand-in for the live classroom SDK's share content: where to share, title, text, image and channel. */
package lib.live.common.thirdparty.model;

public class ShareContent {

    public enum Platform {
        WxSession, WxTimeline
    }

    private final Platform platform;
    private final String title;
    private final String description;
    private byte[] image;
    private final ShareChannel channel;
    private int orgId;

    public ShareContent(Platform platform, String title, String description, byte[] image, ShareChannel channel) {
        this.platform = platform;
        this.title = title;
        this.description = description;
        this.image = image;
        this.channel = channel;
    }

    public Platform getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public ShareChannel getChannel() {
        return channel;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
