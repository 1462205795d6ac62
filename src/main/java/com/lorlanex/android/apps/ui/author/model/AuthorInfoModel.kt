/*
 * Pairs an author's profile with that author's summary data from a response.
 */
package com.lorlanex.android.apps.ui.author.model

import com.lorlanex.android.apps.api.response.AuthorSumDataResponse

class AuthorInfoModel(val authorDetail: AuthorInfo, val authorSumData: AuthorSumDataResponse.Data)
