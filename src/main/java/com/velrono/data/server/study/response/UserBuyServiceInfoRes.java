package com.velrono.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Services the user bought; its callers only name it as a type and read none of its data.
 */
public class UserBuyServiceInfoRes extends BaseRes {
}
