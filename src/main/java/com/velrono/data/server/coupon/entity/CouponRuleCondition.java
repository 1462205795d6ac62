/*
 * Serializable coupon rule condition holding ids, two condition strings and a value.
 * getDiscountValue computes a discount from cond_value1 and value for a type passed in by the
 * caller, and getUseCondition turns cond_value1 into a label.
 */
package com.velrono.data.server.coupon.entity;

import java.io.Serializable;

/**
 * 优惠券规则条件实体
 */

public class CouponRuleCondition implements Serializable {

    public int id;
    public int status;
    public int compare_type;
    public int cond_id;
    public String cond_value1;
    public String cond_value2;
    public float value;

    public int getCompare_type() {
        return compare_type;
    }

    public int getCond_id() {
        return cond_id;
    }

    public String getCond_value1() {
        return cond_value1;
    }

    public String getCond_value2() {
        return cond_value2;
    }

    /**
     * Uses the caller's type, not a field of this class. For TYPE_DISCOUNT it multiplies
     * cond_value1 as an int by value and truncates, so "200" with 0.5 gives 100; a null or
     * non-numeric cond_value1 is logged and counted as 0, giving 0.
     */
    public int getDiscountValue(int type) {
        // 折扣券
        if (type == CouponDetail.TYPE_DISCOUNT) {
            int rule_discount = 0;
            try {
                rule_discount = Integer.parseInt(cond_value1);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return (int) (rule_discount * value);
        } else {
            // Any other type returns value truncated, ignoring cond_value1.
            return (int) value;
        }

    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Wraps cond_value1 in fixed text by string concatenation; a null cond_value1 appears as the
     * word null.
     */
    public String getUseCondition() {
        return "满" + cond_value1 + "可用";
    }

    public float getValue() {
        return value;
    }

    public void setCompare_type(int compare_type) {
        this.compare_type = compare_type;
    }

    public void setCond_id(int cond_id) {
        this.cond_id = cond_id;
    }

    public void setCond_value1(String cond_value1) {
        this.cond_value1 = cond_value1;
    }

    public void setCond_value2(String cond_value2) {
        this.cond_value2 = cond_value2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
