package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Materials of an exam; its callers only name it as a type and read none of its data.
 */
public class ExamMaterialListRes extends BaseRes {
}
