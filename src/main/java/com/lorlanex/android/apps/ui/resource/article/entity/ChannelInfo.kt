/*
 * Describes one article channel with an id, a name and an Int validity flag, and is open for
 * subclassing.
 */
package com.lorlanex.android.apps.ui.resource.article.entity

/**
 * @description: 文章渠道
 */

open class ChannelInfo{
    var id: Int = 0
    var name: String? =null
    var isValid: Int = 0
}
