/*
 * Holds one author's profile fields as mutable properties, defaulting to zero or null.
 */
package com.lorlanex.android.apps.ui.author.model

class AuthorInfo {
    var uid: Long = 0
    var nickName: String? = null
    var sex = 0
    var isFansed = 0
    var eachFollow = 0
    var intro: String? = null
    var vipStatus = 0
    var faceUrl: String? = null
}
