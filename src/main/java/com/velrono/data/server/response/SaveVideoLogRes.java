package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer to saving a video watch log; its callers only name it as a type and read none of its data.
 */
public class SaveVideoLogRes extends BaseRes {
}
