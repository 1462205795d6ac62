/*
 * Wraps a server reply whose data is one DailyStudySettingV3Bean. The bean is stored and handed
 * back as the same reference, with no conversion.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.DailyStudySettingV3Bean;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * CSPro用户设置接口返回实体
 */
public class CSProStudySettingRes extends BaseRes {

    public DailyStudySettingV3Bean data;

    public DailyStudySettingV3Bean getData() {
        return data;
    }

    public void setData(DailyStudySettingV3Bean data) {
        this.data = data;
    }
}
