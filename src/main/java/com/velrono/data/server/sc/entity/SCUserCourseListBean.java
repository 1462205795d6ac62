/*
 * Serializable page of course goods: a list of SCGoodsBean entries and a total count.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class SCUserCourseListBean implements Serializable {
    public List<SCGoodsBean> dataList;
    /**
     * Set independently of dataList, so it need not equal dataList.size().
     */
    public int total;

    public List<SCGoodsBean> getDataList() {
        return dataList;
    }

    public int getTotal() {
        return total;
    }

    public void setDataList(List<SCGoodsBean> dataList) {
        this.dataList = dataList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
