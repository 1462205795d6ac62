package app.redirect

import android.content.Context

/**
 * Sees app links before AppRedirector matches their host. The handler the app sets here can take
 * over any link; with no handler nothing is intercepted.
 */
class RedirectInterceptor private constructor() {

    /**
     * Returns true when it has handled the link itself; false lets AppRedirector route it.
     */
    var handler: ((context: Context, url: String, belongPage: String?, belongSeat: String?, referrerSeat: String?) -> Boolean)? =
        null

    fun intercept(
        context: Context,
        url: String,
        belongPage: String?,
        belongSeat: String?,
        referrerSeat: String?
    ): Boolean {
        val current = handler ?: return false
        return current(context, url, belongPage, belongSeat, referrerSeat)
    }

    companion object {
        private val instance = RedirectInterceptor()

        @JvmStatic
        fun getInstance(): RedirectInterceptor = instance
    }
}
