/* Stand-in for the live classroom SDK's stream listener: a media listener for the stream events only. */
package live.sdk.app.rtc.agora;

import app.rtc.agora.MediaCallback;

public abstract class StreamListener extends MediaCallback {
}
