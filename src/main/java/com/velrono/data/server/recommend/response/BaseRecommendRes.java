package com.velrono.data.server.recommend.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Base of the recommendation service's answers; RecommendCategoryRes adds its data.
 */
public class BaseRecommendRes extends BaseRes {
}
