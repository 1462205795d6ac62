/*
 * Response wrapper whose data holds one CommentDetailBean, with only a getter and a setter.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.CommentDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CommentDetailRes extends BaseRes {

    public CommentDetailBean data;

    public CommentDetailBean getData() {
        return data;
    }

    public void setData(CommentDetailBean data) {
        this.data = data;
    }
}
