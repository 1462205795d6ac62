/*
 * Plain data holder for one banner entry. Its fields carry display data (title, pic, remark), a
 * jump target (url, directType, miniProgramType), a time window, weight, and targeting fields such
 * as secondCategory and examTagScope. A nested WechatSaleBean may be attached as teacher. The only
 * logic is isBannerAvailable, which decides whether the entry has enough data to show. Every other
 * method reads or writes a single field.
 */
package com.velrono.data.server.study.entity;

import android.text.TextUtils;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

public class NewBannerBean {

    public int status;
    public int terminal;
    public int tag;
    public String title;
    public String pic;
    public String remark;
    public String url;
    public long id;
    /**
     * startTime and endTime are stored as raw longs and are not compared or checked anywhere in
     * this class.
     */
    public long startTime;//开始时间
    public long endTime;//结束时间
    /**
     * weight is kept as the raw string, and nothing here parses it as a number.
     */
    public String weight;
    public long createDate;

    /**
     * secondCategory is a long here, while UserBuyServiceInfo and WechatSaleBean store it as an
     * int, so copying it between them needs a narrowing cast.
     */
    public long secondCategory;
    public int type;
    /**
     * Nested contact bean that is null unless the payload or setTeacher supplies one.
     */
    public WechatSaleBean teacher;

    /**
     * 是否跳转WebView
     */
    public int directType;
    /**
     *  指定Banner的展示条件，根据考试标签展示Banner
     */
    public String examTagScope;
    /**
     * 指定跳转小程序的类型
     */
    public String miniProgramType;
    /**
     * 模块运营Banner类型
     */
    public int adBannerType;
    public int getAdBannerType() {
        return adBannerType;
    }

    public String getExamTagScope() {
        return examTagScope;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public int getDirectType() {
        return directType;
    }

    public int getType() {
        return type;
    }

    public WechatSaleBean getTeacher() {
        return teacher;
    }

    public long getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(long secondCategory) {
        this.secondCategory = secondCategory;
    }

    /**
     * Returns true only when both pic and url are non-empty. TextUtils.isEmpty treats null and ""
     * the same way, so a banner with a picture but a null or empty url counts as unavailable, and
     * so does one with a url but no picture.
     */
    public boolean isBannerAvailable() {
        return !TextUtils.isEmpty(pic) && !TextUtils.isEmpty(url);
    }

    public int getStatus() {
        return status;
    }

    public int getTerminal() {
        return terminal;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public long getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getWeight() {
        return weight;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTeacher(WechatSaleBean teacher) {
        this.teacher = teacher;
    }

    public void setDirectType(int directType) {
        this.directType = directType;
    }

    public void setExamTagScope(String examTagScope) {
        this.examTagScope = examTagScope;
    }

    public void setMiniProgramType(String miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setAdBannerType(int adBannerType) {
        this.adBannerType = adBannerType;
    }
}
