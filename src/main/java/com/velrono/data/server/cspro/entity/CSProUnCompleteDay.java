/*
 * Maps one record to Java fields through Gson, with getters and setters that pass values straight
 * through. Only planCheckState is renamed on the wire, so every other field matches a JSON key of
 * the same name.
 */
package com.velrono.data.server.cspro.entity;

import com.google.gson.annotations.SerializedName;

public class CSProUnCompleteDay {

    public long uid;
    public long productId;
    public String date;
    public int type;
    /**
     * An int rather than a boolean, so any non-zero value a caller tests for must be compared
     * explicitly.
     */
    public int needUpdate;
    /**
     * Gson reads and writes this field under the JSON key alPlanCheckStateVO, so renaming the Java
     * field does not change the wire format.
     */
    @SerializedName(value = "alPlanCheckStateVO")
    public CSProCutTaskMsg planCheckState;

    public String getDate() {
        return date;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public CSProCutTaskMsg getPlanCheckState() {
        return planCheckState;
    }

    public long getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setPlanCheckState(CSProCutTaskMsg planCheckState) {
        this.planCheckState = planCheckState;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
