/*
 * Wraps a server reply whose data is a single long value, read and written through plain getData
 * and setData accessors.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * CSPro用户设置接口上传结果
 */
public class CSProStudySettingUploadResultRes extends BaseRes {

    public long data;

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
