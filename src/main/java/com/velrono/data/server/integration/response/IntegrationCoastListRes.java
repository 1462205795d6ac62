package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Credit spending records; its callers only name it as a type and read none of its data.
 */
public class IntegrationCoastListRes extends BaseRes {
}
