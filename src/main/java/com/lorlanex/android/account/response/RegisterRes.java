package com.lorlanex.android.account.response;

/**
 * Reply of a registration; callers read only the result code and message.
 */
public class RegisterRes extends UserBaseRes {
}
