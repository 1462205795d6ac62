/*
 * Plain holder for two string lists, normal and other, with getters and setters; it extends
 * nothing and is the type of InvoiceDictTypeRes's data field.
 */
package com.velrono.data.server.response;

import java.util.List;

public class InvoiceDictTypeBean {

    public List<String> normal;
    public List<String> other;

    public List<String> getNormal() {
        return normal;
    }

    public List<String> getOther() {
        return other;
    }

    public void setNormal(List<String> normal) {
        this.normal = normal;
    }

    public void setOther(List<String> other) {
        this.other = other;
    }
}
