package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * A page of discover articles; its callers only name it as a type and read none of its data.
 */
public class HomeDiscoverArticleResponse extends BaseRes {
}
