/*
 * Holds a user's profile text, ids and follow/fan counts; only eachFollow is mutable, and numeric
 * fields default to 0 and text to null.
 */
package com.lorlanex.android.apps.ui.fans.model

class FollowUserInfo{
    val faceUrl: String? = null
    val uid: Long? = 0
    val id: Long? = 0
    val nickName: String? = null
    val uname: String? = null
    val vipStatus: Int? = 0
    val intro: String? = null
    val followCountTotal: Int? = 0
    val fansCountTotal: Int? = 0
    val fansDate:Long? =0
    var eachFollow:Int? =0

}
