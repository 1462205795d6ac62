/*
 * Wraps the invite page InviteInfo in a BaseRes response, readable through the public field or
 * getData.
 */
package com.velrono.data.server.invite.reponse;

import com.velrono.data.server.invite.entity.InviteInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class InviteInfoRes extends BaseRes {
    public InviteInfo data;

    public InviteInfo getData() {
        return data;
    }

    public void setData(InviteInfo data) {
        this.data = data;
    }
}
