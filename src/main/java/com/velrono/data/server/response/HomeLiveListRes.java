package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Lives of the home page; its callers only name it as a type and read none of its data.
 */
public class HomeLiveListRes extends BaseRes {
}
