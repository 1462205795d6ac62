package com.lorlanex.android.account.response;

/**
 * Reply of a third-party bind; callers read only the result code and message.
 */
public class ThirdUserResponse extends UserBaseRes {
}
