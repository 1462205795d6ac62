/*
 * Gson maps a group-goods detail payload onto this bean, including nested teacher and content
 * lists and an optional GoodsActivity. Its methods derive display state from the parsed fields:
 * free or single-price checks, discount and deadline windows measured against
 * System.currentTimeMillis(), a sold-out test against limit, and the media type. When a
 * GoodsActivity with info is present, the activity start and end getters take its times over the
 * flat activity fields.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐/组合商品
 */

public class GoodsGroupDetailBean implements Serializable {
    /**
     * These three values are the possible results of getGoodsMediaType.
     */
    public static final int GOODS_COMMON_TYPE = 0; // 通用
    public static final int GOODS_PIC_TYPE = 1; // 图片
    public static final int GOODS_VIDEO_TYPE = 2; // 视频

    public int id; //组合id
    public String name;
    @SerializedName(value = "origin_price")
    public float originPrice; //组合原价格

    @SerializedName(value = "min_price")
    public float minPrice; //课程原价格最小价格

    @SerializedName(value = "max_price")
    public float maxPrice; //课程原价格最大价格

    @SerializedName(value = "activity_start_time")
    public long activityStartTime; //活动开始时间
    @SerializedName(value = "activity_end_time")
    public long activityEndTime; //活动结束时间

    @SerializedName(value = "show_time")
    public String showTime;//显示开播时间

    public String content; //组合商品简介

    public int hours; //课时

    @SerializedName(value = "lesson_count")
    public int lessonCount;

    public int sort; //组合商品排序

    @SerializedName(value = "first_category")
    public int firstCategory; // 所属一级分类

    @SerializedName(value = "second_category")
    public int secondCategory; // 所属二级分类

    @SerializedName(value = "lesson_type")
    public int lessonType; // 直播 or 录播：0:直播：1:录播

    @SerializedName(value = "buyer_count")//购买人数
    public int buyerCount;

    @SerializedName(value = "min_sale_price")
    public float minSalePrice;  //活动价格

    @SerializedName(value = "max_sale_price")
    public float maxSalePrice;  //活动价格

    @SerializedName(value = "bought_count")
    public int boughtCount; // 课程购买人数

    @SerializedName(value = "bought_status")
    public int boughtStatus; // 用户已购买次组合内的课程状态 0: 未购买该组合内任何课程， 1:已经购买该组合内至少1门课程

    @SerializedName(value = "goods_group_content_list")
    public List<GoodsGroupContentBean> goodsGroupContentBeanList; //组合里面的课程列表

    public int limit; //限制数量,0表示不限

    @SerializedName(value = "activity")
    public GoodsActivity mGoodsActivity; // 限时拼团活动信息

    public int realNum; //真实购买数量

    @SerializedName(value = "remark")
    public String remark; //备注

    @SerializedName(value = "teachers")
    public List<GoodsGroupTeacher> teachers;

    @SerializedName(value = "goods_list")
    public List<Integer> goodsList;

    @SerializedName(value = "big_pic")
    public String goodsPic; // 竖着的图片
    @SerializedName(value = "videoUrl")
    public String goodsVideo; // 课程卖点视频

    public String summary; // 课程卖点文字介绍

    public String contentHtml; // 课程详情描述

    public float getOriginPrice() {
        return originPrice;
    }


    public boolean isFree() { // 是否免费课程
        // Free only when the five prices sum to exactly zero; e.g. all fields missing gives 0 and
        // true, while originPrice 99 with the others 0 gives 99 and false.
        float victor = originPrice + minPrice + maxPrice + minSalePrice + maxSalePrice;
        return victor == 0;
    }


    /**
     * 是否所有价格都相同的?
     */
    public boolean isOnlyOnePrice() {
        // Uses exact float equality against originPrice; e.g. all five at 49.9 gives true, and a
        // single field at 39.9 gives false.
        return (originPrice == maxPrice)
                && (originPrice == minPrice)
                && (originPrice == maxSalePrice)
                && (originPrice == minSalePrice);
    }

    public boolean isShowDisCountInfo() {
        long current = System.currentTimeMillis();
        // With a zero origin price the unset-time guard is skipped, so start 0 with an end time in
        // the future still shows the discount; start 0 with end 0 gives false because the current
        // time is never at or below 0.
        if (originPrice == 0) { // 该课程为优惠券课程时
            return activityStartTime <= current && current <= activityEndTime;
        } else if (activityStartTime <= 0 || activityEndTime <= 0) {
            return false;
        } else {
            return activityStartTime <= current && current <= activityEndTime;
        }
    }

    /**
     * 是否显示截至时间
     *
     * @return boolean 是否显示
     */
    public boolean isDiscountedLimit() {
        // Only the end time matters here; a start time in the future still returns true.
        return activityEndTime != 0 && activityEndTime > System.currentTimeMillis();
    }

    /**
     * 是否售罄
     */
    public boolean isSellOut() {
        // A limit of 0 means unlimited; e.g. limit 100 with boughtCount 60 and buyerCount 40 gives
        // 100 >= 100, which is sold out.
        return limit != 0 && boughtCount + buyerCount >= limit;
    }

    public List<Integer> getTeacherIds() {
        // Returns null rather than an empty list when there are no teachers; otherwise the ids
        // follow the order of teachers.
        if (this.teachers == null || this.teachers.size() <= 0) return null;
        List<Integer> ids = new ArrayList<>(teachers.size());
        for (GoodsGroupTeacher teacher : teachers) {
            ids.add(teacher.id);
        }
        return ids;
    }

    public List<String> getTeacherNames() {
        if (this.teachers == null || this.teachers.size() <= 0) return null;
        List<String> names = new ArrayList<>(teachers.size());
        for (GoodsGroupTeacher teacher : teachers) {
            names.add(teacher.name);
        }
        return names;
    }

    /**
     * Uses the same test as the guard in the two teacher getters, so it is true exactly when they
     * return non-null lists.
     */
    public boolean hasTeachers(){
        return teachers != null && teachers.size() > 0;
    }

    public float getUpgradePrice(){
        // e.g. originPrice 199 and minSalePrice 149 give 50; activity prices are not considered.
        return originPrice - minSalePrice;
    }

    public int getGoodsMediaType() {
        // A video takes precedence over a picture; TextUtils.isEmpty treats null and "" as absent,
        // and with neither present the result is the common type.
        if (!TextUtils.isEmpty(goodsVideo)){
            return GoodsGroupDetailBean.GOODS_VIDEO_TYPE;
        } else if (!TextUtils.isEmpty(goodsPic)){
            return GoodsGroupDetailBean.GOODS_PIC_TYPE;
        } else {
            return GoodsGroupDetailBean.GOODS_COMMON_TYPE;
        }
    }

    public static class GoodsGroupTeacher implements Serializable {
        public int id;

        public String name;

        public String list; //列表url

        public String pic; //头像
    }

    public static class GoodsGroupContentBean implements Serializable {
        @SerializedName(value = "group_id")
        public int groupId;
        @SerializedName(value = "goods_id")
        public int goodsId;// 子商品 ID
        @SerializedName(value = "start_time")
        public long startTime;
        @SerializedName(value = "end_time")
        public long endTime;

        /**
         * An endTime of 0 or less means no expiry; an item counts as expired only after a positive
         * end time has passed.
         */
        public boolean isGoodsNotEffect() {
            return 0 < endTime && endTime < System.currentTimeMillis();
        }
    }

    public long getActivityEndTime() {
        // Activity info times win over the flat activityEndTime field; the flat value is used only
        // when there is no activity or no info.
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getEndTime();
        }

        return activityEndTime;
    }

    public float getActivityMaxPrice() {
        // Unlike the time getters, there is no fallback to the flat price fields: without activity
        // info this returns 0, and the same holds for getActivityMinPrice.
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getMaxPrice();
        }
        return 0;
    }

    public float getActivityMinPrice() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getMinPrice();
        }
        return 0;
    }

    public long getActivityStartTime() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getStartTime();
        }

        return activityStartTime;
    }

    public GoodsActivity getGoodsActivity() {
        return mGoodsActivity;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public float getMaxSalePrice() {
        return maxSalePrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public float getMinSalePrice() {
        return minSalePrice;
    }
    public String getRemark() {
        return remark;
    }
    public void setGoodsActivity(GoodsActivity goodsActivity) {
        mGoodsActivity = goodsActivity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public boolean isPinTuanActivity() {
        // Checks only the inclusive time window of the activity info; it ignores
        // GoodsActivity.type and InfoBean.status.
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            long currentTimeMillis = System.currentTimeMillis();
            return mGoodsActivity.getInfo().getStartTime() <= currentTimeMillis
                    && currentTimeMillis <= mGoodsActivity.getInfo().getEndTime();
        }
        return false;
    }
}
