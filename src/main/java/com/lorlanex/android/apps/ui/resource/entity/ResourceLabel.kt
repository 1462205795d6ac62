/*
 * Plain holder pairing a label's numeric id with its nullable name.
 */
package com.lorlanex.android.apps.ui.resource.entity

class ResourceLabel {
    var id = 0 // id
    var name // 名称
            : String? = null
}
