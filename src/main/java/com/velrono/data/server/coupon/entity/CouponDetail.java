/*
 * Serializable coupon record with type, usage-status and activity-status codes as int constants,
 * plus Gson-mapped fields. Its one computed member, getDiscountValue, reads type to choose between
 * two results: a proportional discount built from conditionValue times value, or a flat amount
 * taken from value alone. All other methods only read or write single fields.
 */
package com.velrono.data.server.coupon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponDetail implements Serializable {

    // 优惠类型，0 折扣，1满减
    public static final int TYPE_DISCOUNT = 0;
    public static final int TYPE_FULL_DISCOUNT = 1;

    // 优惠券使用状态，分别为正常，已领取，已使用
    public static final int STATUS_NOT_RECEIVE = 0;
    public static final int STATUS_RECEIVED = 1;
    public static final int STATUS_USED = 2;

    // 活动状态，0-未开始, 1-进行中，2-活动已截至
    public static final int ACTIVITY_STATUS_NOT_START = 0;
    public static final int ACTIVITY_STATUS_ONGOING = 1;
    public static final int ACTIVITY_STATUS_EXPIRED = 2;

    public String code;
    public int couponId;
    public String name;
    public String description;

    // 满减优惠券的条件值，如满100减10，100即为该字段
    @SerializedName("coditionValue")
    public String conditionValue;
    // 优惠券的优惠值，如随70折，0.7就为该字段
    public float value;

    /**
     * Only TYPE_DISCOUNT is tested in getDiscountValue; every other value, not just
     * TYPE_FULL_DISCOUNT, takes the flat-amount branch.
     */
    public int type;
    public int status;
    /**
     * beginTime and endTime are longs with no unit conversion here, and nothing compares them with
     * activityStatus.
     */
    public long beginTime;
    public long endTime;
    public String useRule;
    public int activityStatus;

    public String thirdPartyCode;
    public int thirdPartyType;

    public int getActivityStatus() {
        return activityStatus;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCode() {
        return code;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getDescription() {
        return description;
    }

    // 折扣为优惠的比例大小，满减为优惠的金额大小
    public int getDiscountValue() {
        // For a discount coupon the result is conditionValue parsed as an int times value,
        // truncated toward zero: conditionValue "100" with value 0.5 gives 50, and "99" with 0.5
        // gives 49.5, cast to 49.
        if (type == TYPE_DISCOUNT) {
            try {
                return (int) (Integer.parseInt(conditionValue) * value);
            } catch (NumberFormatException e) {
                // A null or non-numeric conditionValue, or a decimal such as "99.5", makes
                // parseInt throw NumberFormatException, and the method then returns 0 instead of
                // failing.
                return 0;
            }
        } else {
            // Flat branch: value is cast directly, so 10.9 becomes 10 and conditionValue is
            // ignored.
            return (int) value;
        }
    }

    public long getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public int getThirdPartyType() {
        return thirdPartyType;
    }

    public int getType() {
        return type;
    }

    public String getUseRule() {
        return useRule;
    }

    public float getValue() {
        return value;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public void setThirdPartyType(int thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
