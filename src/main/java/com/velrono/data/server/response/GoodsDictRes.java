/*
 * Base response whose data field carries one GoodsDictBean, read and replaced through a plain
 * getter and setter.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsDictBean;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsDictRes extends BaseRes {

    public GoodsDictBean data;

    public GoodsDictBean getData() {
        return data;
    }

    public void setData(GoodsDictBean data) {
        this.data = data;
    }

}
