/*
 * Describes one payment method entry as five strings, hbType, info, name, chId and freeInfo, each
 * a public field with a plain getter and setter and null until set; no value is parsed or
 * validated here.
 */
package com.velrono.data.server.order.entity;

public class PayMethodInfo {

    public String hbType;
    public String info;
    public String name;
    public String chId;
    public String freeInfo;

    public String getChId() {
        return chId;
    }

    public String getFreeInfo() {
        return freeInfo;
    }

    public String getHbType() {
        return hbType;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public void setChId(String chId) {
        this.chId = chId;
    }

    public void setFreeInfo(String freeInfo) {
        this.freeInfo = freeInfo;
    }

    public void setHbType(String hbType) {
        this.hbType = hbType;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }
}
