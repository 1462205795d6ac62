/*
 * Open base of nullable error fields, all null until assigned.
 */
package com.lorlanex.android.apps.api.response

open class ErrorCommonInfo {
    /**
     * errCode, errMessage and srcCode have private setters; srcInfo is publicly writable.
     */
    var errCode: String? = null
        private set
    var errMessage: String? = null
        private set
    var srcCode: String? = null
        private set
    var srcInfo: String? = null

    val srcAppId: Int? = 0
}
