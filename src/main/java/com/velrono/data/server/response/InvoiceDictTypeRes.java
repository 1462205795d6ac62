/*
 * Base response whose data field carries one InvoiceDictTypeBean with its two string lists.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class InvoiceDictTypeRes extends BaseRes {

    public InvoiceDictTypeBean data;

    public InvoiceDictTypeBean getData() {
        return data;
    }

    public void setData(InvoiceDictTypeBean data) {
        this.data = data;
    }
}
