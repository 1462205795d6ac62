package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * An article author's profile; its callers only name it as a type and read none of its data.
 */
public class ArticleAuthorInfoResponse extends BaseRes {
}
