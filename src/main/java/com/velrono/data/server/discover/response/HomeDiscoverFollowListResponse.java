package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * The discover page's followed list; its callers only name it as a type and read none of its data.
 */
public class HomeDiscoverFollowListResponse extends BaseRes {
}
