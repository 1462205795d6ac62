/*
 * Gson-mapped order with money amounts, an address, deliveries, invoice info and purchased items.
 * Two values are worked out on demand. The first is the invoice amount, which leaves out the
 * study-card part. The second is whether to offer adding an address, which combines delivery
 * status, the mail flag and the recipient name. Nested classes hold each ordered item and the
 * invoice state with its display text.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserOrderBean {

    public static final int ORDER_GROUP_ALL = 0;//所有
    public static final int ORDER_GROUP_UNPAY = 1;//未付款
    public static final int ORDER_GROUP_PAYED = 2;//已付款

    public double money;
    public double oriMoney;
    public double discMoney;
    public double payed;
    public String buyOrderCode;
    public String name;
    public long id;
    public long uid;
    public int state;//支付状态
    public long createDate;

    public OrderDetail.AddressBean address; //商品地址
    public float freight; //邮费
    public double studyCardPayed; // 学习卡金额
    public double studyCardLimit; // 学习卡可用额度
    /**
     * Filled from the JSON key pintuan and read through getOrderPintuanInfo.
     */
    @SerializedName(value = "pintuan")
    public OrderPintuanInfo mOrderPintuanInfo; //拼团信息
    public int needExpress; // 是否需要邮寄，1为需要

    public OrderInvoiceInfo invoiceInfo;   //发票信息

    public List<OrderDetail.DeliveryListBean> deliveryList; //物流列表
    public int consigneeEditStatus; //收获地址是否可编辑 1:可以 0:不可
    public boolean hasGift;

    public List<BuyOrderDetailList> buyOrderDetailList; //商品信息

    public int firstCategory;//一级分类id
    public int secondCategory;//二级分类id
    public int categoryId;//分类id

    public OrderPintuanInfo getOrderPintuanInfo() {
        return mOrderPintuanInfo;
    }

    public double getInvoiceMoney() {
        // Order total minus the study-card amount: 100.0 with 30.0 paid by card gives 70.0. This
        // is double arithmetic, so results can carry small rounding errors.
        return money - studyCardPayed;
    }

    /**
     * A null or empty delivery list skips the whole check and returns false, so an order with no
     * deliveries never offers an address.
     */
    public boolean isShowAddAddress() {
        if (deliveryList != null && deliveryList.size() > 0) {
            // Counts deliveries whose status is 0. Only when every delivery has that status can
            // the result be true.
            int unshipNum = 0;
            for (int i = 0; i < deliveryList.size(); i++) {
                if (deliveryList.get(i).status == 0) {
                    unshipNum = unshipNum + 1;
                }
            }
            // An address whose name is null or empty counts as no address, the same as a null
            // address.
            boolean noAddress = !(address != null && !TextUtils.isEmpty(address.name));
            // 全部未发货、需要邮寄且没有收件人信息时显示添加地址
            if (unshipNum == deliveryList.size() && needExpress == 1 && noAddress) {
                return true;
            }
        }
        return false;
    }

    public static class BuyOrderDetailList {
        public long buyOrderId;
        public int buyType;//商品类型
        public String alias;//别名
        public int firstCategory;//一级分类id
        public int secondCategory;//二级分类id
        public long uid;//用户id
        public String goodsName;//商品名
        public int categoryId;//分类id
        public long goodsId;//商品id
        public long startTime;//开始时间
        public long endTime;//结束时间
    }

    public static class OrderInvoiceInfo {

        /**
         * STATE_RECEIPT_VERIFY_REFUSE and STATE_FAILURE have no case in getStateMsg, so both fall
         * to the default text.
         */
        public static final int STATE_NO_RECEIPT = 0; //未开发票
        public static final int STATE_SUBMIT_RECEIPT = 50; //提交发票

        public static final int STATE_RECEIPT_VERIFY = 100; // 发票审核
        public static final int STATE_RECEIPT_VERIFY_REFUSE = 150; // 发票审核 物流被拒

        public static final int STATE_ALREADY_RECEIPT = 200; // 已开发票
        public static final int STATE_FAILURE = 300; // 申请发票失败

        public static final int STATE_FIRST_REVERSAL = 400;//一次红冲
        public static final int STATE_REVERSAL_FAILURE = 500;//一次红冲失败
        public static final int STATE_SECOND_REVERSAL = 600;//二次红冲

        public float invoiceMoney;//发票金额
        public long buyOrderId;//购买单号
        public int invoiceType;//0:增票 1:普票 2:电子普票
        public int applyId;//发票单据id
        public int invoiceState;//发票状态 0 未开票 50 发票已申请 100 审核中 200 已开票 300 开票失败

        /**
         * Maps invoiceState to display text. The three reversal states share one text. Any state
         * without a case, including 150, 300 and unknown values, gets the failure text.
         */
        public String getStateMsg() {
            String invoiceStateMsg = "";
            switch (invoiceState) {
                case STATE_NO_RECEIPT:
                    invoiceStateMsg = "申请发票";
                    break;
                case STATE_SUBMIT_RECEIPT:
                    invoiceStateMsg = "发票已申请";
                    break;
                case STATE_RECEIPT_VERIFY:
                    invoiceStateMsg = "发票审核中";
                    break;
                case STATE_ALREADY_RECEIPT:
                    invoiceStateMsg = "已开票";
                    break;
                case STATE_FIRST_REVERSAL:
                case STATE_REVERSAL_FAILURE:
                case STATE_SECOND_REVERSAL:
                    invoiceStateMsg = "已红冲";
                    break;
                default:
                    invoiceStateMsg = "发票申请失败";
                    break;
            }
            return invoiceStateMsg;
        }
    }
}
