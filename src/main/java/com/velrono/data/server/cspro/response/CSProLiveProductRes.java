/*
 * Wraps a server reply listing ProductTypeBean entries, which are nested in ProductGroupBean.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.entity.ProductGroupBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProLiveProductRes extends BaseRes {

    /**
     * Has a getter but no setter, though the field is public and can still be assigned.
     */
    public List<ProductGroupBean.ProductTypeBean> data;

    public List<ProductGroupBean.ProductTypeBean> getData() {
        return data;
    }
}
