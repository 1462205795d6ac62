/*
 * Holds two constant string keys for passing generic parameters.
 */
package app.home.index.constants

object IndexKeys {
    const val PARAM1_KEY = "param1"
    const val PARAM2_KEY = "param2"
}
