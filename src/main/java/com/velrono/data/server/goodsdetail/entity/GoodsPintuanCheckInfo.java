/*
 * Result of a group-buy eligibility check: a message plus a numeric state. Three predicates each
 * test a fixed set of state codes, and state 0 matches none of them.
 */
package com.velrono.data.server.goodsdetail.entity;

public class GoodsPintuanCheckInfo {

    public String message;
    public int state; //0：不可组团，1：可以开新团,组团   2：团已满，不能加入   3：活动已结束   4:开新团免费领课程    5:无更多团   6:开新团免费领服务
    //7: 已开团未支付,继续支付


    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    /**
     * 判断是否可以加入团（是否有免费团权益）
     */
    public boolean isCanTuanAvailable() {
        // True only for state 1.
        return state == 1;
    }

    /**
     * True for states 4, 5 and 6.
     */
    public boolean isKaiXinTuan() {
        return state == 4 || state == 5 || state == 6;
    }

    /**
     * 判断当前提示信息是否有必要提示
     */
    public boolean isSholdShowErrorTips() {
        // True for states 2, 3 and 7. Callers show message only in these cases.
        return state == 2 || state == 3 || state == 7;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }
}
