package com.velrono.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Count of unread FAQ answers; its callers only name it as a type and read none of its data.
 */
public class FaqNoReadBeanRes extends BaseRes {
}
