/* Stand-in for the live classroom SDK's share channel of type MiniProgram. */
package core.share;

import lib.live.common.thirdparty.model.ShareChannel;

public class MiniProgramFeedback extends ShareChannel {

    public final String userName;

    public final String path;

    public final String webPageUrl;

    public MiniProgramFeedback(String userName, String path, String webPageUrl) {
        this.userName = userName;
        this.path = path;
        this.webPageUrl = webPageUrl;
    }

    @Override
    public Type getType() {
        return Type.MiniProgram;
    }
}
