/*
 * User-follow response carrying an ErrorCommonInfo payload over the shared base fields.
 */
package com.lorlanex.android.apps.api.response

class UserFollowResponse (
    val data: ErrorCommonInfo
) : AdminApiBaseRes()
