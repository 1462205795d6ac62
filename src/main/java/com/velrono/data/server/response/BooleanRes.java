package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * A yes/no answer; its callers only name it as a type and read none of its data.
 */
public class BooleanRes extends BaseRes {
}
