package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Whether the user added the course teacher; its callers only name it as a type and read none of its data.
 */
public class RealHadAddTeacherRes extends BaseRes {
}
