/*
 * Extends a ranking entry with an invited user's purchase details: amount, purchase and
 * registration dates, and a status code. getStatusDescription falls back to fixed texts when no
 * description is present, and getTime reformats a date string for display.
 */
package com.velrono.data.server.invite.entity;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InvitedBean extends RankingBean {
    public float boughtAmount;//购买总额
    public String boughtTime;//购买日期
    public String createDate;//注册日期
    public int status;//状态
    public String statusDescription;//状态描述

    public float getBoughtAmount() {
        return boughtAmount;
    }

    public String getBoughtTime() {
        return boughtTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDescription() {
        // Only an empty or null description triggers the fallback: status 0, 1 and 2 map to fixed
        // texts, and any other code returns the empty or null value as is.
        if (TextUtils.isEmpty(statusDescription)) {
            if (status == 0) {
                return "奖励在路上";
            } else if (status == 1) {
                return "奖励已到账";
            } else if (status == 2) {
                return "完成首单";
            }
        }
        return statusDescription;
    }

    /**
     * Parses yyyy-MM-dd and rewrites it as yyyy.MM.dd; empty input and any unparseable value both
     * yield an empty string.
     */
    public String getTime(String data) {
        if (TextUtils.isEmpty(data)) return "";
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat f2 = new SimpleDateFormat("yyyy.MM.dd");
        Date date;
        try {
            // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
            // rolling them into the next period.
            f1.setLenient(false);
            date = f1.parse(data);
            f2.setLenient(false);
            return f2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setBoughtAmount(long boughtAmount) {
        this.boughtAmount = boughtAmount;
    }

    public void setBoughtTime(String boughtTime) {
        this.boughtTime = boughtTime;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
