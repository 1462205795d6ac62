/*
 * An exception carrying a numeric code and message, both readable through getters and put into its
 * message.
 */
package app.http.exception

data class HttpException(private val code: Int, private val msg: String) : Exception("code: ${code} msg: ${msg}") {
    fun getErrorCode() = code
    fun getMsgText() = msg

    override fun toString(): String {
        return "HqHttpException(code=$code, msg=$msg)"
    }
}
