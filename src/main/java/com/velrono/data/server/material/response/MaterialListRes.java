package com.velrono.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Materials of a group; its callers only name it as a type and read none of its data.
 */
public class MaterialListRes extends BaseRes {
}
