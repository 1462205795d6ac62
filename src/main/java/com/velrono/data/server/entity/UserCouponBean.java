/*
 * Gson-mapped user coupon built on BaseCoupon, adding a state, time windows and third-party data.
 * Several fields accept two JSON keys through alternate names, so either key fills the same field.
 * Most methods pass couponType to BaseCoupon helpers or read the rule condition inherited from it.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

public class UserCouponBean extends BaseCoupon {

    public long id;
    @SerializedName(value = "coupon_id")
    public int couponId;// 优惠券id
    /**
     * Filled from couponType or from type. If both keys appear, Gson keeps the last one it reads.
     */
    @SerializedName(value = "couponType", alternate = "type")
    public int couponType;// 优惠券类型
    @SerializedName(value = "begin_time", alternate = "start_time")
    public long beginTime;//开始时间
    @SerializedName(value = "end_time")
    public long endTime;//结束时间
    public String code;//code
    public int state;//状态 0：未领取/过期 100：未使用；200：已使用；300：已过期
    @SerializedName(value = "activate_begin_time")
    public long activateBeginTime;
    @SerializedName(value = "activate_end_time")
    public long activateEndTime;
    @SerializedName(value = "use_remark")
    public String useRemark;
    public int thirdPartyType; //第三方优惠券类型
    public String thirdPartyCode; // 第三方优惠券code

    @Override
    public boolean isThirdCoupon() {
        // True when the base class says so or when thirdPartyType is above 1, so a value of 0 or 1
        // alone does not make the coupon third-party.
        return super.isThirdCoupon() || thirdPartyType > 1;
    }

    public int getDiscountValue() {
        // Returns 0 when there is no condition; otherwise the condition works out the value from
        // couponType.
        if (hasCondition()) {
            return getCouponRuleCondition().getDiscountValue(couponType);
        }
        return 0;
    }

    public String getCouponConditionTips() {
        // Returns null when the coupon carries no rule condition, so callers must handle a missing
        // tip.
        if (couponRuleCondition == null) {
            return null;
        } else {
            // 类型0为折扣券
            if (couponType == 0) {
                // For discount coupons the value is multiplied by 10 and truncated: 0.85 gives
                // 8.5, which shows as 8.
                return "满" + couponRuleCondition.getCond_value1() + "可" + (int) (couponRuleCondition.getValue() * 10) + "折";
            } else {
                // Other types truncate the value to an int, so 20.5 shows as 20.
                return "满" + couponRuleCondition.getCond_value1() + "减" + (int) couponRuleCondition.getValue();
            }
        }
    }

    public String getOfferDesc() {
        return getOfferDesc(couponType);
    }

    public int getThirdPartyType() {
        return thirdPartyType;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public String getTypeString() {
        return getTypeString(couponType);
    }

    public boolean isTake() {
        // Any state above 0 counts as taken, so 100, 200 and 300 all return true and 0 returns
        // false.
        return state > 0;
    }

    public void setThirdPartyType(int thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }
}
