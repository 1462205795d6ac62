package com.lorlanex.android.account.response;

/**
 * Reply of a user-name check; callers read only the result code and message.
 */
public class UserNameVerifyRes extends UserBaseRes {
}
