package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Specs of a credit shop goods; its callers only name it as a type and read none of its data.
 */
public class IntegrationGoodsMultiSpecRes extends BaseRes {
}
