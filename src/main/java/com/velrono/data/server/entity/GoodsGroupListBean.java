/*
 * Gson maps one entry of a group-goods list onto this bean. Primary keys are camelCase, with
 * snake_case alternates. Effective sale prices come from the attached GoodsActivity when it has
 * info, and otherwise from the flat fields. Price labels, range display and discount flags compare
 * those effective prices with the list prices. Stock helpers derive sold-out, total and remaining
 * counts from boughtCount, buyerCount and limit. The label flags isShowTeJiaLabel and
 * isTheLastInGroup are plain fields with setters, and teachers and coupons arrive as nested lists.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐/组合商品列表
 */

public class GoodsGroupListBean implements Serializable {

    public int id; //组合id

    public String name;

    /**
     * Here the camelCase key is primary and the snake_case key is the alternate, the opposite of
     * GoodsActivity.InfoBean.
     */
    @SerializedName(value = "originPrice", alternate = "origin_price")
    public float originPrice; //组合原价格

    @SerializedName(value = "minPrice", alternate = "min_price")
    public float minPrice; //课程原价格最小价格

    @SerializedName(value = "maxPrice", alternate = "max_price")
    public float maxPrice; //课程原价格最大价格

    @SerializedName(value = "activityStartTime", alternate = "activity_start_time")
    public long activityStartTime; //活动开始时间
    @SerializedName(value = "activityEndTime", alternate = "activity_end_time")
    public long activityEndTime; //活动结束时间

    public String content; //组合商品简介

    public int hours; //课时

    @SerializedName(value = "lessonCount", alternate = "lesson_count")
    public int lessonCount;

    public int sort; //组合商品排序

    @SerializedName(value = "firstCategory", alternate = "first_category")
    public int firstCategory; // 所属一级分类

    @SerializedName(value = "secondCategoryName", alternate = "second_category_name")
    public String secondCategoryName;

    @SerializedName(value = "secondCategory", alternate = "second_category")
    public int secondCategory; // 所属二级分类

    /**
     * Holds the values of LESSON_TYPE_LIVE and LESSON_TYPE_RECORD, defined at the end of the
     * class.
     */
    public int lesson_type; // 直播 or 录播：0:直播：1:录播

    public int suggest_type;
    public String del_flag;

    @SerializedName(value = "minSalePrice", alternate = "min_sale_price")
    public float minSalePrice;  //活动价格

    @SerializedName(value = "maxSalePrice", alternate = "max_sale_price")
    public float maxSalePrice;  //活动价格

    @SerializedName(value = "buyerCount", alternate = "buyer_count")
    public int buyerCount;

    @SerializedName(value = "boughtCount", alternate = "bought_count")
    public int boughtCount;

    public int goodsId;

    public int limit; //限制数量,0表示不限

    @SerializedName(value = "activity")
    public GoodsActivity mGoodsActivity; // 限时拼团活动信息

    @SerializedName(value = "remark")
    public String remark; //备注
    public boolean is_new_record;
    @SerializedName(value = "teacherList", alternate = "teachers")
    public List<TeachersBean> teacherList;

    @SerializedName(value = "couponList")
    public List<CouponDetail> couponList;

    @SerializedName(value = "promotionTag", alternate = "promotion")
    public String promotionTag; // 促销标签

    @SerializedName(value = "sellPointList", alternate = "sellPoint")
    public List<String> sellPointList; // sell point

    public List<String> iouActivity; // iou activity

    //搜索返回的用户APP内标签信息，用来展示是否在APP展示拼团标签
    public boolean isShowTeJiaLabel;

    public boolean isYss() {
        return yss;
    }

    public void setYss(boolean yss) {
        this.yss = yss;
    }

    /**
     * A plain flag read and written through isYss and setYss; no other method here uses it.
     */
    public boolean yss;

    //用来标记最后一个组合标签
    public boolean isTheLastInGroup;
    public long couponCount;

    public boolean isDiscountPrice() {
        // Compares the effective sale prices, which may come from the activity, with the list
        // prices; e.g. maxSalePrice 99 against maxPrice 99 and min 59 against 69 gives true.
        return getMaxSalePrice()!= getMaxPrice() || getMinSalePrice()!= getMinPrice();
    }
    public boolean isShowYouHuiQuanLabel(){
        // Needs both the label flag and at least one coupon.
        return isShowTeJiaLabel && couponCount > 0;
    }

    public List<String> getIouActivity() {
        return iouActivity;
    }

    public String getSuggestType() {
        // Maps 0 through 4 to "A" through "E"; any other value, negative ones included, gives "Z".
        switch (suggest_type){
            case 0:return "A";
            case 1:return "B";
            case 2:return "C";
            case 3:return "D";
            case 4:return "E";
            default:return "Z";
        }
    }

    public void setIouActivity(List<String> iouActivity) {
        this.iouActivity = iouActivity;
    }

    public List<String> getSellPoint() {
        return sellPointList;
    }

    public boolean isSellPointNotEmpty() {
        return sellPointList != null && sellPointList.size() > 0;
    }

    public boolean isHasTeJiaLabel() {
        long currentTime = System.currentTimeMillis();
        // Uses the flat activity times with strict bounds, ignoring any GoodsActivity, and
        // requires both sale prices above zero.
        return currentTime > activityStartTime && currentTime < activityEndTime
                && minSalePrice > 0 && maxSalePrice > 0;
    }

    /**
     * 是否是免费课程?
     */
    public boolean isFree() {
        // Checks only originPrice, unlike GoodsGroupDetailBean.isFree, which sums five prices.
        return getOriginPrice() == 0F; // 0 表示免费课程
    }

    /**
     * 是否显示截至时间
     */
    public boolean isDiscountedLimit() {
        return activityEndTime != 0 && activityEndTime > System.currentTimeMillis();
    }

    /**
     * 是否售罄
     *
     * @return boolean
     */
    public boolean isSaledFinish() {
        // A limit of 0 is never sold out; e.g. limit 50 with 30 + 20 bought gives 50 >= 50 and
        // true.
        return limit == 0 ? false : getBoughtCount() + getBuyerCount() >= limit;
    }

    /**
     * 获取已经购买的总人数
     */
    public int getTotalBoughtCount() {
        // Caps the total at limit when a limit is set; e.g. limit 50 with 30 + 25 gives 50, while
        // limit 0 gives 55.
        return limit == 0 ?
                getBoughtCount() + getBuyerCount() :
                Math.min(getBoughtCount() + getBuyerCount(), limit);
    }

    /**
     * 获取剩余可购买的数量
     */
    public int getRemainingCount() {
        // Returns 0 for unlimited stock, the same value as exactly sold out; oversold counts go
        // negative, e.g. limit 50 with 55 bought gives -5.
        return limit > 0 ? limit - (getBoughtCount() + getBuyerCount()) : 0;
    }


    public int getBoughtCount() {
        return boughtCount;
    }
    public int getBuyerCount() {
        return buyerCount;
    }

    public List<TeachersBean> getTeachers() {
        return teacherList;
    }

    public boolean isTeachersNotEmpty() {
        return teacherList != null && teacherList.size() > 0;
    }


    public GoodsActivity getGoodsActivity() {
        return mGoodsActivity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public List<CouponDetail> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponDetail> couponList) {
        this.couponList = couponList;
    }

    // 支持最大折扣的优惠券  因此需要检验 couponList 是否为空
    public CouponDetail getMaxDiscountCoupon(){
        // Because the comparison is strict, the earliest coupon wins a tie on discount value; an
        // empty or null list gives null.
        if (couponList != null && couponList.size() >0){
            CouponDetail couponDetail = couponList.get(0);
            for (CouponDetail couponDetail1 : couponList) {
                if (couponDetail1.getDiscountValue() > couponDetail.getDiscountValue()){
                    couponDetail = couponDetail1;
                }
            }
            return couponDetail;
        } else {
            return null;
        }
    }

    public long getCouponCount() {
        return couponCount;
    }


    public int getLessonCount() {
        return lessonCount;
    }

    public long getActivityEndTime() {
        // Activity info times win over the flat field; getActivityStartTime below follows the same
        // rule.
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getEndTime();
        }

        return activityEndTime;
    }

    public long getActivityStartTime() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getStartTime();
        }

        return activityStartTime;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public String getPromotion() {
        return promotionTag;
    }

    public int getId() {
        return id;
    }

    public int getFirstCategory() {
        return firstCategory;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public float getUpGradePrice() {
        // Returns the raw minSalePrice field, not a difference as
        // GoodsGroupDetailBean.getUpgradePrice does.
        return minSalePrice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public float getMinSalePrice() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            // Takes the lowest of three prices; e.g. activity 59, minSalePrice 69 and minPrice 99
            // give 59, and without an activity min(99, 69) gives 69; a missing minSalePrice of 0
            // gives 0.
            return Math.min(Math.min(mGoodsActivity.getInfo().getMinPrice(), minSalePrice), minPrice);
        }
        return Math.min(minPrice, minSalePrice);
    }

    public float getMaxSalePrice() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            // With activity info, the activity's max price is returned directly, with no min taken
            // against maxSalePrice or maxPrice.
            return mGoodsActivity.getInfo().getMaxPrice();
        }
        return maxSalePrice;
    }

    public boolean isGroupBuyActivity() {
        // Depends only on the activity type being 1, not on its time window.
        return getGoodsActivity() != null && getGoodsActivity().isGroupBuy();
    }

    public boolean hasTimeLimitActivity() {
        // True when a future end time is set on the flat fields or when there is a type-1
        // activity.
        return isDiscountedLimit() || isGroupBuyActivity();
    }

    public void setGoodsActivity(GoodsActivity goodsActivity) {
        mGoodsActivity = goodsActivity;
    }

    public boolean isRangePrice() {
        // Uses the effective prices, so an activity can turn a single price into a range or the
        // reverse.
        return getMinSalePrice() != getMaxSalePrice();
    }

    public void setShowTeJiaLabel(boolean showTeJiaLabel) {
        isShowTeJiaLabel = showTeJiaLabel;
    }

    public boolean isTheLastInGroup() {
        return isTheLastInGroup;
    }

    public void setTheLastInGroup(boolean theLastInGroup) {
        isTheLastInGroup = theLastInGroup;
    }

    public static class TeachersBean implements Serializable{
        public int id;
        public boolean is_new_record;
        public String name;
        public String pic;
        public String list; //列表url
        public String del_flag;
        public int teacherId;
        public String teacherName;
        public String teacherImg;
        public String teacherLiveImg;

        public int getId() {
            // A positive id wins, and otherwise teacherId is used; getName and getPic likewise
            // fall back when name or pic is null or empty, covering both payload shapes.
            return id > 0 ? id:teacherId;
        }

        public String getName() {
            return !TextUtils.isEmpty(name) ? name : teacherName;
        }

        public String getPic() {
            return !TextUtils.isEmpty(pic) ? pic : teacherImg;
        }

        public String getTeacherLiveImg() {
            return teacherLiveImg;
        }
    }
    public static final int LESSON_TYPE_LIVE = 0; //直播
    public static final int LESSON_TYPE_RECORD = 1;// 录播
}
