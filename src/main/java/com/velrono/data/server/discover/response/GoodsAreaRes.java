/*
 * Response whose data is a list typed as GoodsArea. A GoodsAreaGroup element needs a cast before
 * its goods list can be reached.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.GoodsArea;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class GoodsAreaRes extends BaseRes {

    public List<GoodsArea> data;

    public List<GoodsArea> getData() {
        return data;
    }

    public void setData(List<GoodsArea> data) {
        this.data = data;
    }
}
