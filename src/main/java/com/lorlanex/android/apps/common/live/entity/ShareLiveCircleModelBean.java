/*
 * Plain holder for a user name and two bitmaps used when sharing a live lesson.
 */
package com.lorlanex.android.apps.common.live.entity;

import android.graphics.Bitmap;

public class ShareLiveCircleModelBean {
    public String mUserName;

    public Bitmap mUserWeChatHeaderBitmap;

    public Bitmap mWeChatMiniProBitmap;
}
