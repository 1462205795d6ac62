package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer to saving the goods category order; its callers only name it as a type and read none of its data.
 */
public class SCSaveGoodsCategorySortRes extends BaseRes {
}
