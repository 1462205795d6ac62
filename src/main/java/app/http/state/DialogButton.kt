/*
 * An open, mutable description of a dialog button: its label, its type and a bold flag.
 */
package app.http.state

import kotlin.jvm.JvmOverloads

open class DialogButton @JvmOverloads constructor(
        open var name: String? = "",
        open var buttonType: ButtonType? = ButtonType.TYPE_POSITIVE
) {
    open var boldText = false//是否加粗

    fun isBoldText() = boldText
}
