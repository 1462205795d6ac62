/*
 * Offers a companion-level handle(type, extras) callable without an instance.
 */
package app.analytics

class ObjectHolder {

    companion object {

        fun handle(type: Int, extras: Any?) {
        }
    }
}
