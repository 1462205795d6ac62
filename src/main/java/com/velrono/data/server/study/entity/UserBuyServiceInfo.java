/*
 * Holds one service contact that is linked to a purchase. It records the contact's name, number
 * and QR code URL, a contact type, the order it belongs to and the owner's uid. Gson fills buyType
 * and orderId from the snake_case keys given in @SerializedName. getWeChatSaleBean turns the
 * contact fields into a WechatSaleBean when the entry is usable and returns null when it is not.
 */
package com.velrono.data.server.study.entity;

import android.text.TextUtils;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.google.gson.annotations.SerializedName;

public class UserBuyServiceInfo {
    /**
     * 企业微信个人
     */
    public static final int TYPE_WECHAT_PERSON = 1;

    /**
     * 企业微信群
     */
    public static final int TYPE_WECHAT_QQ_GROUP = 2;

    /**
     * 公众号
     */
    public static final int TYPE_WECHAT_OFFICIAL = 3;

    public int id;
    public String name;//微信名
    public String number;// 微信号
    public String webchatQrcodeUrl;//微信二维码
    /**
     * Expected to hold one of TYPE_WECHAT_PERSON, TYPE_WECHAT_QQ_GROUP or TYPE_WECHAT_OFFICIAL (1,
     * 2 or 3). Nothing in this class checks the value.
     */
    public int type;// 1. 企业微信； 2.企业微信群； 3.公众号；
    /**
     * Gson reads the JSON key buy_order_type into buyType. The field can be renamed freely, but
     * changing the annotation string stops the value from being parsed.
     */
    @SerializedName("buy_order_type")
    public int buyType; //购买类型
    /**
     * Gson fills orderId from the JSON key buy_order_id.
     */
    @SerializedName("buy_order_id")
    public long orderId;
    public int secondCategory;
    public String secondCategoryName;
    public long uid;//班主任的uid

    public int getType() {
        return type;
    }

    public int getBuyType() {
        return buyType;
    }

    public String getName() {
        return name;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getNumber() {
        return number;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Builds a new WechatSaleBean only when id is positive and the QR code URL is non-empty, and
     * otherwise returns null. For example, id 5 with a URL gives a bean with id 5 and number
     * copied into webchatNo, while id 0 gives null whatever the URL. type, buyType, orderId and
     * uid are not copied into the bean.
     */
    public WechatSaleBean getWeChatSaleBean() {
        if (id > 0 && !TextUtils.isEmpty(webchatQrcodeUrl)) {
            WechatSaleBean wechatSaleBean = new WechatSaleBean();
            wechatSaleBean.setWebchatNo(number);
            wechatSaleBean.setName(name);
            wechatSaleBean.setQrCodeUrl(webchatQrcodeUrl);
            wechatSaleBean.setId(id);
            wechatSaleBean.setSecondCategory(secondCategory);
            wechatSaleBean.setSecondCategoryName(secondCategoryName);
            return wechatSaleBean;
        }
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
