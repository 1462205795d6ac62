/* Stand-in for the live classroom SDK's share channel of type Web. */
package core.share;

import lib.live.common.thirdparty.model.ShareChannel;

public class UrlFeedback extends ShareChannel {

    public final String url;

    public UrlFeedback(String url) {
        this.url = url;
    }

    @Override
    public Type getType() {
        return Type.Web;
    }
}
