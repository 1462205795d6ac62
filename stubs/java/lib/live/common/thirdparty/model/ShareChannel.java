/* Stand-in for the live classroom SDK's share channel (lib.live.common.thirdparty.model): what a share opens. */
package lib.live.common.thirdparty.model;

public abstract class ShareChannel {

    public enum Type {
        Web, WxCode, MiniProgram
    }

    public abstract Type getType();
}
