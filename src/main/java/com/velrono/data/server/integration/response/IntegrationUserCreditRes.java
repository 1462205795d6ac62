package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * The user's credit; its callers only name it as a type and read none of its data.
 */
public class IntegrationUserCreditRes extends BaseRes {
}
