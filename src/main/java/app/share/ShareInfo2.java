/*
 * Mutable holder for one share result. shareType, title and desc come from the constructor, every
 * other field is set through setters, and any field never set stays null. ShareComponent fills it
 * from the server reply: wxCodeUrl holds the remote image address and wxCodePath the local cached
 * copy of that image.
 */
package app.share;

public class ShareInfo2 {
    public ShareType shareType;
    public String url;
    public String command;
    public String title;
    public String desc;
    public String wxCodeUrl;

    /**
     * Absolute path of the downloaded image under the external cache directory. It is set together
     * with wxCodeUrl, and only after the download succeeds.
     */
    public String wxCodePath;
    public String wxUserName;
    public String wxTitle;
    public String wxDesc;
    public String wxPath;
    public String webPageUrl;

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxTitle() {
        return wxTitle;
    }

    public void setWxTitle(String wxTitle) {
        this.wxTitle = wxTitle;
    }

    public String getWxDesc() {
        return wxDesc;
    }

    public void setWxDesc(String wxDesc) {
        this.wxDesc = wxDesc;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getWxCodePath() {
        return wxCodePath;
    }

    public void setWxCodePath(String wxCodePath) {
        this.wxCodePath = wxCodePath;
    }

    /**
     * This is the only constructor. ShareComponent calls it only after title and desc have both
     * been read, so for results it emits these two values are present, while the optional fields
     * may still be null.
     */
    public ShareInfo2(ShareType shareType, String title, String desc) {
        this.shareType = shareType;
        this.title = title;
        this.desc = desc;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWxCodeUrl() {
        return wxCodeUrl;
    }

    public void setWxCodeUrl(String wxCodeUrl) {
        this.wxCodeUrl = wxCodeUrl;
    }
}
