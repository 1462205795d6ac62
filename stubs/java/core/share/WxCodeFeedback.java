/* Stand-in for the live classroom SDK's share channel of type WxCode. */
package core.share;

import lib.live.common.thirdparty.model.ShareChannel;

public class WxCodeFeedback extends ShareChannel {

    public final String codeUrl;

    public WxCodeFeedback(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    @Override
    public Type getType() {
        return Type.WxCode;
    }
}
