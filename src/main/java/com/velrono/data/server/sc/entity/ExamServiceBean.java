/*
 * Describes one service attached to a purchased product. Gson fills it from JSON, and the
 * annotated fields take the server's key names. The int type code drives the is...Service checks,
 * and status is compared with 100 to tell whether the service is enabled. The nested restudy and
 * refund objects carry their own application status codes, which the two ...StatusText methods
 * turn into labels, falling back to an apply label when no application exists.
 */
package com.velrono.data.server.sc.entity;

import com.velrono.data.server.refund.ReFundStatusBean;
import com.velrono.data.server.refund.ReStudyStatusBean;
import com.google.gson.annotations.SerializedName;

public class ExamServiceBean {
    /**
     * isTheSameService compares this together with goodsId, so an id alone does not identify a
     * service.
     */
    public long id; //服务id,检测服务状态相关的
    public String name;
    public String logoImg;
    public String remark;
    public int goodsId;
    public int type;
    /**
     * 100 marks an enabled service; setServiceStatusEnable writes it and isServiceEnable tests it,
     * and any other value reads as not enabled.
     */
    public int status;
    public int goodsType;
    public int buyType;
    public int secondCategoryId;
    @SerializedName("orderId")
    public long buyOrderId;


    public boolean isLock;

    @SerializedName("userFreeRestudyAlpplyVo")
    public ReStudyStatusBean reStudy;
    @SerializedName("userRefundApplyAuthorityVo")
    public ReFundStatusBean reFund;

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setServiceStatusEnable() {
        this.status = 100;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public void setBuyOrderId(long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    /**
     * Only changed through setGoodsOutOfDate; this class never derives it from any date field.
     */
    public boolean isGoodsOutOfDate;

    public boolean isGoodsOutOfDate() {
        return isGoodsOutOfDate;
    }

    public void setGoodsOutOfDate(boolean goodsOutOfDate) {
        isGoodsOutOfDate = goodsOutOfDate;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getRemark() {
        return remark;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getType() {
        return type;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public ReStudyStatusBean getReStudy() {
        return reStudy;
    }

    public void setReStudy(ReStudyStatusBean reStudy) {
        this.reStudy = reStudy;
    }

    public ReFundStatusBean getReFund() {
        return reFund;
    }

    public void setReFund(ReFundStatusBean reFund) {
        this.reFund = reFund;
    }

    /**
     * Maps the refund application's status to a label: -1 failed review, 0 under review, 1 refund
     * in progress, 2 succeeded. A missing refund object, a missing application or any other code
     * returns the apply-for-refund label.
     */
    public String getReFundStatusText() {
        if (reFund != null && reFund.reFundApply != null) {
            int status = reFund.reFundApply.status;
            if (status == -1) {
                return "审核失败";
            } else if (status == 0) {
                return "审核中";
            } else if (status == 1) {
                return "退费中";
            } else if (status == 2) {
                return "已成功";
            }
        }
        return "申请退费";
    }

    /**
     * Follows the same pattern for the restudy application, but its codes differ from the refund
     * ones: 0 under review, 1 succeeded, 2 failed review. Anything else, or a missing object,
     * returns the apply-for-restudy label.
     */
    public String getReStudyStatusText() {
        if (reStudy != null && reStudy.restudyApply != null) {
            int status = reStudy.restudyApply.status;
            if (status == 0) {
                return "审核中";
            } else if (status == 1) {
                return "已成功";
            } else if (status == 2) {
                return "审核失败";
            }
        }
        return "申请重学";
    }

    /**
     * Type 1 passes both this check and isTuiFeiService, so it counts as both kinds; type 2 passes
     * only this one.
     */
    public boolean isChongXueService() {
        return type == 2 || type == 1;
    }

    public boolean isTuiFeiService() {
        return type == 6 || type == 1;
    }

    /**
     * True only for type 1, the one code shared by isChongXueService and isTuiFeiService.
     */
    public boolean isTuiFeiOrChongXueService() {
        return type == 1;
    }

    public boolean isDayiService() {
        return type == 3 || type == 4 || type == 13;
    }

    public boolean isBaomingService() {
        return type == 8;
    }

    public boolean isZhuxueService() {
        return type == 9;
    }

    public boolean isServiceEnable() {
        return 100 == status;
    }

    /**
     * Returns the remaining count as text only when it is positive. So 3 gives "3", while 0, a
     * missing reStudy and the -1 that isNoLimitCount checks all give "0".
     */
    public String getLastRestudyCount() {
        return (reStudy != null && reStudy.remainTimes > 0) ? reStudy.remainTimes + "" : "0";
    }

    public boolean isNoLimitCount() {
        return (reStudy != null && reStudy.remainTimes == -1);
    }

    /**
     * Needs both the exact name text and type -1, so an entry with type -1 under another name is
     * not a protocol.
     */
    public boolean isCourseProtocal() {
        return "课程协议".equals(name) && -1 == type;
    }

    public boolean isShouldShowCenterButton() {
        return isCourseProtocal() || type == 2 || type == 6 || type == 8;
    }

    /**
     * Matches on both id and goodsId; a null argument returns false.
     */
    public boolean isTheSameService(ExamServiceBean other) {
        if (null == other) {
            return false;
        }
        if (this.id == other.getId() && this.goodsId == other.getGoodsId())
            return true;
        return false;
    }
}
