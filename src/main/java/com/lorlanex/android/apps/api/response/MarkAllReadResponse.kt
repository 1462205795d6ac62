package com.lorlanex.android.apps.api.response

/**
 * Answer of message/mark-all-read and message/mark-read: data is true once the messages are read.
 */
class MarkAllReadResponse(
    var data: Boolean? = null
) : AdminApiBaseRes()
