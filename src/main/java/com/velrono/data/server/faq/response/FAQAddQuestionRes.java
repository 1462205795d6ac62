/*
 * Server response for adding an FAQ question: BaseRes extended with one integer data value.
 */
package com.velrono.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;

public class FAQAddQuestionRes extends BaseRes {
    public int data;
}
