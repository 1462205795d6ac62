/*
 * Wraps a list of MaterialCategory objects in its data field. Unlike the other response types
 * here, it does not extend BaseRes.
 */
package com.velrono.data.server.material.response;

import com.velrono.data.server.material.entity.MaterialCategory;

import java.util.List;

public class MaterialCategoryListRes {

    public List<MaterialCategory> data;

    public List<MaterialCategory> getData() {
        return data;
    }

    public void setData(List<MaterialCategory> data) {
        this.data = data;
    }
}
