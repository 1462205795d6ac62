/*
 * A channel entry with an id, a validity flag and a name. The class is open so other types can
 * extend it.
 */
package com.lorlanex.android.apps.ui.article.entity

/**
 * 频道信息
 */
open class ChannelInfo {
    var id = 0
    var isValid = 0
    var name: String? = null
}
