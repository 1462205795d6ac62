package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * The last video watched in a goods; its callers only name it as a type and read none of its data.
 */
public class SCLastUserGoodsVideoLogRes extends BaseRes {
}
