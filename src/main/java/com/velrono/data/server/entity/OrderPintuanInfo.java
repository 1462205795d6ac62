/*
 * Holds a group-buy's id, status, remaining headcount and activity info read from JSON, and turns
 * the status into display text.
 */
package com.velrono.data.server.entity;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

public class OrderPintuanInfo {
    // 拼团id
    @SerializedName(value = "pintuan_id")
    public int id;
    // 拼团状态:1 拼团中 , 2 拼团成功，3 拼团失败
    public int status;
    // 拼团还差几人 status = 1 时候有意义
    @SerializedName(value = "remain_num")
    public int remainNum;
    @SerializedName(value = "activity")
    public GoodsActivity.InfoBean mActivityInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GoodsActivity.InfoBean getActivityInfo() {
        return mActivityInfo;
    }

    public void setActivityInfo(GoodsActivity.InfoBean activityInfo) {
        mActivityInfo = activityInfo;
    }

    public CharSequence getMsg() {
        // Status 1 gives styled text from Html.fromHtml with the remaining count colored, e.g.
        // remainNum 2 shows 拼团中 还差2人; 2 and 3 give plain strings, and any other status returns
        // null, so callers must handle null.
        switch (status) {
            case 1:
                return Html.fromHtml("拼团中 还差<font color=\"#f54030\">" + remainNum + "</font>人");
            case 2:
                return "拼团成功";
            case 3:
                return "拼团失败";
            default:
                return null;
        }
    }
}
