package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Live classes shown with an article; its callers only name it as a type and read none of its data.
 */
public class ArticleLiveClassRes extends BaseRes {
}
