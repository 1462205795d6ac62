package com.velrono.data.server.invite.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Whether the invited user bought; its callers only name it as a type and read none of its data.
 */
public class BoughtRes extends BaseRes {
}
