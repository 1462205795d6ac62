package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Articles of an author; its callers only name it as a type and read none of its data.
 */
public class AriticleAuthorArticleListResponse extends BaseRes {
}
