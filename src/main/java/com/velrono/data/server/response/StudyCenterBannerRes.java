/*
 * Base response carrying a single NewBannerBean, where NewBannerListRes carries a list of them.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.server.BaseRes;

public class StudyCenterBannerRes extends BaseRes {
    /**
     * 轮播图接口
     */

    public NewBannerBean data;

    public NewBannerBean getData() {
        return data;
    }

    public void setData(NewBannerBean data) {
        this.data = data;
    }
}
