package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Comments of an article; its callers only name it as a type and read none of its data.
 */
public class ArticleCommentListResponse extends BaseRes {
}
