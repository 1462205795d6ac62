/*
 * Holds one apply option mapped from the JSON keys id, price, remark and child, where child nests
 * more options of the same type to form a tree of any depth.
 */
package com.velrono.data.server.order.entity;

import com.google.gson.annotations.SerializedName;

import app.http.state.DialogButton;

import java.util.List;

public class ApplyDataBean extends DialogButton {

    @SerializedName("id")
    public int id;
    @SerializedName("price")
    public String price;
    @SerializedName("remark")
    public String remark;
    @SerializedName("child")
    public List<ApplyDataBean> child;

    public List<ApplyDataBean> getChild() {
        return child;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public void setChild(List<ApplyDataBean> child) {
        this.child = child;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the inherited getName, so wherever this bean is turned into text it shows that name,
     * not its id, price or remark.
     */
    @Override
    public String toString() {
        return getName();
    }
}
