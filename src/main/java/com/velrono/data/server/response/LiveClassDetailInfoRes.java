/*
 * Base response exposing a RecentTaskInfo as a public data field, with no accessors.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class LiveClassDetailInfoRes extends BaseRes {

    public RecentTaskInfo data;
}
