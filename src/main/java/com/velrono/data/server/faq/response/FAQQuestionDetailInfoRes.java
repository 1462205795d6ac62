package com.velrono.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * A FAQ question's detail; its callers only name it as a type and read none of its data.
 */
public class FAQQuestionDetailInfoRes extends BaseRes {
}
