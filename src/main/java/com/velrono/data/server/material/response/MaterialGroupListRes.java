package com.velrono.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Material groups; its callers only name it as a type and read none of its data.
 */
public class MaterialGroupListRes extends BaseRes {
}
