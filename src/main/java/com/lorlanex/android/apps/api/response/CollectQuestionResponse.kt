/*
 * Response extending AdminApiBaseRes whose data holds one QuestionSearchChannelInfo, null by
 * default.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionSearchChannelInfo

class CollectQuestionResponse(var data: QuestionSearchChannelInfo? = null): AdminApiBaseRes()
