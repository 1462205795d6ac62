package com.lorlanex.android.account.entity;

/**
 * Common parent of the user-center request beans; each subclass holds its own fields.
 */
public class BaseUserRequestBean {
}
