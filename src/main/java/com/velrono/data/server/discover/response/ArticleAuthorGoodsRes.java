package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Goods an article author recommends; its callers only name it as a type and read none of its data.
 */
public class ArticleAuthorGoodsRes extends BaseRes {
}
