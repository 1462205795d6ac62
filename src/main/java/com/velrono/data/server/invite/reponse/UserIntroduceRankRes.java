package com.velrono.data.server.invite.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * The ranking of inviters; its callers only name it as a type and read none of its data.
 */
public class UserIntroduceRankRes extends BaseRes {
}
