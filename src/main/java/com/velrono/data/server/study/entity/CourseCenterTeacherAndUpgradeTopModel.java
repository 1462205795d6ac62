/*
 * Model that gathers the pieces needed by the top area of a course centre screen. It holds two
 * WechatSaleBean contacts, a tutor contact number and three boolean flags that record which
 * related lookups have finished. It has no logic of its own. Callers fill the fields through the
 * setters as each result arrives and read them back through the getters.
 */
package com.velrono.data.server.study.entity;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

public class CourseCenterTeacherAndUpgradeTopModel {

    public WechatSaleBean headmasterWechatSaleBean;//班主任
    public String teacherWeChatNumber;//辅导老师微信号
    public WechatSaleBean officialAccount;//公众号

    /**
     * All three flags start as false and change only through their setters. Nothing in this class
     * links a flag to the matching bean field, so a true flag does not ensure that field is
     * non-null.
     */
    public boolean isHasRecommendList;//是否追加了模块运营-推荐位
    public boolean isHeadMasterGetSuccess;//班主任信息获取成功
    public boolean isHasUpgradeList;//升级学习对象列表获取成功


    public WechatSaleBean getHeadmasterWechatSaleBean() {
        return headmasterWechatSaleBean;
    }

    public WechatSaleBean getOfficialAccount() {
        return officialAccount;
    }

    public String getTeacherWeChatNumber() {
        return teacherWeChatNumber;
    }

    public boolean isHasRecommendList() {
        return isHasRecommendList;
    }

    public boolean isHasUpgradeList() {
        return isHasUpgradeList;
    }

    public boolean isHeadMasterGetSuccess() {
        return isHeadMasterGetSuccess;
    }

    /**
     * The boolean setters drop the "is" prefix of the field name, following the usual bean naming
     * for boolean properties.
     */
    public void setHasRecommendList(boolean hasRecommendList) {
        isHasRecommendList = hasRecommendList;
    }

    public void setHasUpgradeList(boolean hasUpgradeList) {
        isHasUpgradeList = hasUpgradeList;
    }

    public void setHeadMasterGetSuccess(boolean headMasterGetSuccess) {
        isHeadMasterGetSuccess = headMasterGetSuccess;
    }

    public void setHeadmasterWechatSaleBean(WechatSaleBean headmasterWechatSaleBean) {
        this.headmasterWechatSaleBean = headmasterWechatSaleBean;
    }

    public void setOfficialAccount(WechatSaleBean officialAccount) {
        this.officialAccount = officialAccount;
    }

    public void setTeacherWeChatNumber(String teacherWeChatNumber) {
        this.teacherWeChatNumber = teacherWeChatNumber;
    }
}
