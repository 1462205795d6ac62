/*
 * Provides one OkHttpClient shared across the process. It is built lazily on the first access to
 * instance and carries an interceptor that writes each request and response through Logger under
 * the tag HTTP.
 */
package app.analytics

import app.push.Logger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientHolder private constructor() {

    val client: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor(HttpLogger())
        // BODY level logs headers and full bodies for every call.
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)
        client = builder.build()
    }

    companion object {

        private val holder: HttpClientHolder by lazy { SingletonHolder.instance }

        @JvmStatic
        val instance: HttpClientHolder
            get() = holder

    }

    private object SingletonHolder {
        val instance = HttpClientHolder()
    }

    private class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Logger.log("HTTP", message)
        }
    }

}
