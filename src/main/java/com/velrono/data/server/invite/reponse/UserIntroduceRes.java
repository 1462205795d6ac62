/*
 * Wraps a single RankingBean in a BaseRes response, exposed through the public data field and
 * getData.
 */
package com.velrono.data.server.invite.reponse;

import com.velrono.data.server.invite.entity.RankingBean;
import com.lorlanex.android.platform.server.BaseRes;

public class UserIntroduceRes extends BaseRes {
    public RankingBean data;

    public RankingBean getData() {
        return data;
    }

    public void setData(RankingBean data) {
        this.data = data;
    }
}
