/*
 * Update-user response carrying an ErrorCommonInfo payload over the shared base fields.
 */
package com.lorlanex.android.apps.api.response

class UpdateUserResponse (
    val data: ErrorCommonInfo
) : AdminApiBaseRes()
