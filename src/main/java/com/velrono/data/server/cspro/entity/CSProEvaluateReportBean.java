/*
 * Serializable carrier of one evaluation report: report type, user and goods ids, the
 * answer-record id and the conclusion text. The ids are longs while type is an int. The accessors
 * only read or write the fields with no checks, and conclusion stays null until set.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;

public class CSProEvaluateReportBean implements Serializable {

    /**
     * 报告唯一标识
     */
    public int type;
    /**
     * 用户id
     */
    public long uid;
    /**
     * 商品id
     */
    public long goodsId;
    /**
     * 试题模块ID
     */
    public long userAnswerId;
    /**
     * 评估结论
     */
    public String conclusion;

    public String getConclusion() {
        return conclusion;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public long getUserAnswerId() {
        return userAnswerId;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserAnswerId(long userAnswerId) {
        this.userAnswerId = userAnswerId;
    }
}
