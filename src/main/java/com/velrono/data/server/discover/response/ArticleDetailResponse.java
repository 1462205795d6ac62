package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * An article's detail; its callers only name it as a type and read none of its data.
 */
public class ArticleDetailResponse extends BaseRes {
}
