/*
 * Holds one order as read from JSON: money figures, study card amounts, address, delivery slips,
 * sub-order lines and group-buy data. The state checks compare state and needExpress with fixed
 * numbers, getInvoiceMoney subtracts the study card discount from the total, and getDeliverTips
 * walks deliveryList to build a shipping hint from each slip's availability, status and arrival
 * time. Nested beans hold the address, each delivery slip and each sub-order line.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDetail {
    public int id;
    public String buyOrderCode;
    public String name;
    public long createDate;
    public long updateDate;

    public int uid;
    public int state;
    public int lastState;// 用于表示改变状态前的状态
    public String stateMsg;
    public double money;//总计
    public double payed;//已支付
    public double discMoney;//优惠
    public double oriMoney;//原价

    // 运费相关信息
    public double freight;
    public int needExpress;// 0 不需要配送 1 需要配送
    public int recommendMoney;
    public int categoryId;
    public int firstCategory;
    public int secondCategory;

    public List<?> studyCards;// 学习卡列表
    public List<Integer> catgIdList; // 分类id 数组
    public UserOrderBean.OrderInvoiceInfo invoiceInfo; // 电子发票相关信息

    /**
     * 学习卡兑换基本信息
     */
    public double studyCardPayed; // 使用学习卡享受的折扣金额
    public double studyCardLimit; // 学习卡基本上限
    public double studyCardBalancePayed; // 使用学习卡付款数
    /**
     * 用户地址信息
     */
    public AddressBean address;

    // 物品配送单数据
    public List<DeliveryListBean> deliveryList;
    // 子订单列表
    public List<BuyOrderDetailListBean> buyOrderDetailList;
    // 拼团相关数据
    @SerializedName("pintuan")
    public OrderPintuanInfo mOrderPintuanInfo;

    // 未支付或部分支付
    public boolean isUnPay() {
        // Only states 0 and 150 count as unpaid; any other value, including 50 which isCancel
        // checks, gives false.
        return state == 0 || state == 150;
    }

    public boolean isCancel() {
        return state == 50;
    }

    public boolean isNeedtoDeliver() {
        return needExpress == 1;
    }

    public double getInvoiceMoney() {
        // The total minus the study card discount, e.g. money 100.0 and studyCardPayed 20.0 give
        // 80.0; payed and discMoney are not used.
        return money - studyCardPayed;
    }

    public OrderPintuanInfo getOrderPintuanInfo() {
        return mOrderPintuanInfo;
    }

    // 判断订单地址是否有效
    public boolean isInvalidOrEmptyAddress() {
        // A missing address, or one whose name is null or empty, counts as invalid; the other
        // address fields are not checked.
        if (address == null) {
            return true;
        }
        return TextUtils.isEmpty(address.name);
    }

    public String getDeliverTips() {
        // Returns empty text for a null or empty list, when every slip is shipped (status 200), or
        // when some slips are unavailable and no positive arrival time was found.
        if (deliveryList != null && deliveryList.size() > 0) {
            long arrivalTime = -1;// 预计到货时间
            int isAvailableCount = 0;
            int deliverCount = 0;
            // Example: slips [available], [unavailable, arrival 0], [unavailable, arrival t > 0]
            // give isAvailableCount 1 and deliverCount 0, and the estimate becomes 0, then t, so
            // the result is the 陆续 message for t's month.
            for (int i = 0; i < deliveryList.size(); i++) {
                DeliveryListBean deliveryListBean = deliveryList.get(i);
                if (deliveryListBean != null) {
                    if (deliveryListBean.isAvailable()) {
                        isAvailableCount++;
                    } else {
                        // The first unavailable entry sets the estimate as it is, even when 0.
                        // Later entries replace it only when positive and either earlier or the
                        // current estimate is not positive.
                        if (arrivalTime == -1) {
                            arrivalTime = deliveryListBean.arrivalTime;
                        } else if (deliveryListBean.arrivalTime > 0 && (arrivalTime <= 0 || deliveryListBean.arrivalTime < arrivalTime)) {
                            arrivalTime = deliveryListBean.arrivalTime;
                        }
                    }

                    if (deliveryListBean.status == 200) {
                        deliverCount += 1;// 已发货
                    }
                }
            }

            Log.e("TAG", "OrderDetail getDeliverTips isAvailableCount:" +
                    isAvailableCount + " deliverCount=" + deliverCount);

            // Null slips count toward deliveryList.size() but toward neither counter, so a list
            // holding a null never reaches the first two branches. The all-shipped check runs
            // first, so a fully shipped list returns empty even when every slip is also available.
            if (deliverCount == deliveryList.size()) {
                // 全部已经发货
                return "";
            } else if (isAvailableCount == deliveryList.size()) {
                // 有用状态
                return "立即发货（预计3天内发货）";
            } else {
                if (arrivalTime > 0) {
                    // Shows only year and month in the default time zone and locale, reading
                    // arrivalTime as milliseconds since the epoch; isAvailableCount then picks
                    // between the none-ready and some-ready wording.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
                    String time = simpleDateFormat.format(new Date(arrivalTime));
                    if (isAvailableCount == 0) {
                        return "预计" + time + "开始发货";
                    } else {
                        return "预计" + time + "开始陆续发货";
                    }
                }
            }
        }
        return "";
    }

    public static class AddressBean {
        public String name;
        public String mobile;
        public String address;
        public String addressDetail;
        public String email;

        /**
         * Puts addressDetail before address with no separator; a null part appears as the text
         * null.
         */
        public String getFullAddress() {
            return addressDetail + address;
        }
    }

    /**
     * 商品配送单数据
     */
    public static class DeliveryListBean {
        @SerializedName("objId")
        public int id;
        /**
         * 名称
         */
        public String name;
        /**
         * 0：不可用，1：可用状态
         */
        public int available;
        /**
         * 100：待发货，200：已发货
         */
        public int status;
        @SerializedName("arrival_time")
        public long arrivalTime;// 发货日期
        /**
         * 快递单号
         */
        public String deliveryNo;
        /**
         * 快递方式
         */
        public String deliveryType;

        @SerializedName("parentObjId")
        public int parentId;

        @SerializedName("rootObjId")
        public int rootId;

        public int buyType;

        public boolean isGift;

        /**
         * 获取发货状态
         * 100：待发货，200：已发货，其他：未发货
         */
        public String getStatus() {
            // Codes other than 100 and 200, including 0, fall through to the default 未发货.
            String status = "未发货";
            switch (this.status) {
                case 100:
                    status = "待发货";
                    break;
                case 200:
                    status = "已发货";
                    break;
            }
            return status;
        }

        public boolean isAvailable() {
            return available == 1;
        }
    }

    /**
     * 子订单信息
     */
    public static class BuyOrderDetailListBean {
        public int id;
        public int buyOrderId;
        /**
         * 该商品的别名
         */
        public String alias;
        public double price;
        public double oriPrice;
        public double discPrice;
        /**
         * 购买流程参与折扣的商品总金额
         */
        public double amount;
        public String goodsName;
        public int buyType;
        public int secondCategory;
        public int firstCategory;
        public int categoryId;
        public int goodsId;
        public int goodsType;
        public int goodsGroupId; // N+M组合商品拼团活动中分组下商品 groupId
        public int state;
        public String stateMsg;
        public double totalPrice;
        public int parentGoodsId;
        public int parentDetailId;
        public boolean isRootPaperBook; // 是否是根纸质商品
        // 开始时间
        public long startTime;
        // 结束时间
        public long endTime;

        public String getShowName() {
            return alias;
        }
    }
}
