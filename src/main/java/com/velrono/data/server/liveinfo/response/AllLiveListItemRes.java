package com.velrono.data.server.liveinfo.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the live API's list of all lives; its callers only name it as a type and read none of its data.
 */
public class AllLiveListItemRes extends BaseRes {
}
