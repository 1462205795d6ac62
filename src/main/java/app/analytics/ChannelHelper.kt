/*
 * Resolves the distribution channel with Walle on the first call, falling back to "official" when
 * none is found, then reuses the cached value on later calls.
 */
package app.analytics

import android.content.Context
import android.text.TextUtils
import com.meituan.android.walle.WalleChannelReader

object ChannelHelper {

    private const val DEFAULT_CHANNEL = "official"
    private var channel: String = ""

    fun getChannel(context: Context): String {
        if (TextUtils.isEmpty(channel)) {
            channel = WalleChannelReader.getChannel(context) ?: ""
            if (TextUtils.isEmpty(channel)) {
                channel = DEFAULT_CHANNEL
            }
        }
        return channel
    }
}
