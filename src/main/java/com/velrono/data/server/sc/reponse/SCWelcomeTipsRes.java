package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * The study center's welcome tips; its callers only name it as a type and read none of its data.
 */
public class SCWelcomeTipsRes extends BaseRes {
}
