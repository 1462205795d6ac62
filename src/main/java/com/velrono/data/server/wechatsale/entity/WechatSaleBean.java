/*
 * Describes one contact entry, such as a personal contact, a group or an official account,
 * together with the goods or course context in which it is shown. Gson fills most fields, and
 * @SerializedName maps four JSON keys onto differently named fields. Derived getters build
 * mini-program paths, classify the contact from codeType and originCodeType, style the bind count,
 * and turn a relative deadline into an absolute one on first read. The goods and course setters
 * only fill empty fields, so the first non-empty value sticks. getJsonString serializes the whole
 * bean again.
 */
package com.velrono.data.server.wechatsale.entity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;

import lib.platform.config.FeedbackType;
import lib.util.json.JsonCodec;

import java.io.Serializable;

public class WechatSaleBean implements Serializable {

    /**
     * fromPage is compared against these values in isFromGoodsDetailOrLiveDetail and
     * isFromLiveAppointmentSuccess.
     */
    public static int FROM_LIVE_DETAIL = 0X01;//直播详情，包含回放
    public static int FROM_GOODS_DETAIL = 0X02;//课程|班级详情
    public static int FROM_LIVE_APPOINTMENT_SUCCESS = 0X03;//预约成功

    public long id;
    /**
     * Gson reads webchatQrcodeUrl into qrCodeUrl, pic into avatar, addTeacherPathType into
     * addTeacherPath and resetTime into addEndTime. The field names differ from the JSON keys, so
     * rename with care.
     */
    @SerializedName("webchatQrcodeUrl")
    public String qrCodeUrl;
    public String webchatNo;
    public String description;
    public String name;
    @SerializedName("pic")
    public String avatar;
    public int secondCategory;
    public String secondCategoryName;
    public int codeType;//微信二维码类型： 0: 个人微信|  1：微信群 | 2：公众号
    /**
     * The type predicates read two different fields. isWechatPerson and isWeCom test
     * originCodeType, while isWechatGroup and isOfficiaAccount test codeType, so a bean whose two
     * fields differ can match more than one predicate.
     */
    public int originCodeType;//原始的codeType
    @SerializedName("addTeacherPathType")
    public int addTeacherPath;//添加老师的路径：0:客服消息；其他:公众号
    public int fromPage;//来源页面，对应上面的FROM_常量
    public String bindCount;//绑定人数
    public String remark;
    public String goodsCategory;//商品|课程的类型
    public String goodsID;//商品|课程ID
    public String goodsTitle;//商品|课程的标题
    public String courseCategory;//课程的类型
    public String courseID;//课程ID
    public String courseName;//课程的标题
    public String title;//课程或商品的文案
    @SerializedName("resetTime")
    //添加助教的截止时间，单位毫秒；接口返回的是时长，首次读取时加上当前时间
    public long addEndTime;
    public String saleIcon;//顾问图标
    public String saleIconDescription;//顾问图标描述
    /**
     * getAddEndTime sets this to true after it adds the current time, so the offset is added only
     * once per instance. setAddEndTime does not reset it.
     */
    public boolean isHandleTime = false;
    public String addTeacherPathUrl;

    public boolean isHeadMaster;
    public boolean isShowInMine;//是否显示在我的页面
    public int originType;

    /**
     * Starts from the mini-program path held by the FeedbackType singleton and appends "scene="
     * followed by eight comma-separated values: uid, id, name, secondCategory, 1 or 0 for
     * isSkipCrmApi, 1 or 0 for isHeadMaster, courseType and webchatNo. A null name or webchatNo
     * becomes empty, but courseType is appended as it is. For example, uid 7, id 3, name "A",
     * category 12, skip true, not head master, courseType "x" and webchatNo null give
     * "...scene=7,3,A,12,1,0,x,".
     */
    public String getPllUpMiniPramaPath(long uid, boolean isSkipCrmApi, String courseType) {
        StringBuffer buffer = new StringBuffer(FeedbackType.getInstance().getMiniProgramPath())
                .append("scene=").append(uid)
                .append(",").append(id)
                .append(",").append(name != null ? name : "")
                .append(",").append(secondCategory).append(",").append(isSkipCrmApi ? 1 : 0)
                .append(",").append(isHeadMaster ? 1 : 0)
                .append(",").append(courseType).append(",").append(webchatNo != null ? webchatNo : "");
        return buffer.toString();
    }

    /**
     * Same layout as the overload above, but with the fixed prefix "pages/contact/contact?". It
     * puts crmUserId where the bean id would go and uses the caller's headMaster int in place of
     * the isHeadMaster flag.
     */
    public String getPllUpMiniPramaPath(long uid, boolean isSkipCrmApi, String courseType, int headMaster, long crmUserId) {
        StringBuffer buffer = new StringBuffer("pages/contact/contact?")
                .append("scene=").append(uid)
                .append(",").append(crmUserId)
                .append(",").append(name != null ? name : "")
                .append(",").append(secondCategory).append(",").append(isSkipCrmApi ? 1 : 0)
                .append(",").append(headMaster)//标识是否班主任
                .append(",").append(courseType).append(",").append(webchatNo != null ? webchatNo : "");
        return buffer.toString();
    }

    public boolean isWechatPerson() {
        return originCodeType == 0;
    }

    public boolean isWechatGroup() {
        return codeType == 1;
    }

    public boolean isOfficiaAccount() {
        return codeType == 2;
    }

    public boolean isWeCom() {
        return originCodeType == 1;
    }

    public boolean isShowInMine() {
        return isShowInMine;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getWebchatNo() {
        return webchatNo;
    }

    public boolean isHeadMaster() {
        return isHeadMaster;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    /**
     * addTeacherPath 0 gives the customer-service message label, and any other value gives the
     * official account label.
     */
    public String getAddTeacherPathString() {
        return addTeacherPath == 0 ? "客服消息" : "公众号";
    }

    public String getBindCount() {
        return bindCount;
    }

    /**
     * Returns description alone when bindCount is null or empty. Otherwise it joins bindCount and
     * description and colors only the first bindCount.length() characters with #408CFF. For
     * example, bindCount "120" and description " joined" color the range 0 to 3.
     */
    public CharSequence getBindCountDescription() {
        if (bindCount == null || TextUtils.isEmpty(bindCount)) {
            return description;
        }
        SpannableString spannableString = new SpannableString(bindCount + description);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#408CFF")), 0, bindCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * resetTime arrives as a duration, so the first call adds System.currentTimeMillis() and keeps
     * the sum. For example, 600000 read at time T returns T+600000, and later calls return that
     * same value. A value stored through setAddEndTime after the first read is returned unchanged.
     */
    public long getAddEndTime() {
        if (!isHandleTime) {
            addEndTime = addEndTime + System.currentTimeMillis();
            isHandleTime = true;
        }
        return addEndTime;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public long getId() {
        return id;
    }

    /**
     * Falls back from saleIconDescription to title and then to "". It never returns null.
     */
    public String getSaleIconDescription() {
        if (!TextUtils.isEmpty(saleIconDescription)) {
            return saleIconDescription;
        } else if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "";
    }

    public int getFromPage() {
        return fromPage;
    }

    public boolean isFromGoodsDetailOrLiveDetail() {
        return fromPage == FROM_GOODS_DETAIL || fromPage == FROM_LIVE_DETAIL;
    }

    public boolean isFromLiveAppointmentSuccess() {
        return fromPage == FROM_LIVE_APPOINTMENT_SUCCESS;
    }

    public String getSaleIcon() {
        return saleIcon;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    /**
     * True only when the entry should show in the mine page, originCodeType is 0 and
     * secondCategoryName is non-empty.
     */
    public boolean isSholdshowCategoryName() {
        return isShowInMine && isWechatPerson() && !TextUtils.isEmpty(secondCategoryName);
    }

    public int getQRCodeType() {
        return codeType;
    }

    public int getOriginType() {
        return originType;
    }

    public int getOriginCodeType() {
        return originCodeType;
    }

    /**
     * Creates a new JsonCodec on each call and serializes this whole bean.
     */
    public String getJsonString() {
        JsonCodec codec = new JsonCodec();
        return codec.toJson(this);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setWebchatNo(String webchatNo) {
        this.webchatNo = webchatNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadMaster(boolean headMaster) {
        isHeadMaster = headMaster;
    }

    public void setAddEndTime(long addEndTime) {
        this.addEndTime = addEndTime;
    }

    public void setAddTeacherPath(int addTeacherPath) {
        this.addTeacherPath = addTeacherPath;
    }

    public void setAddTeacherPathUrl(String addTeacherPathUrl) {
        this.addTeacherPathUrl = addTeacherPathUrl;
    }

    public void setShowInMine(boolean showInMine) {
        isShowInMine = showInMine;
    }

    public void setBindCount(String bindCount) {
        this.bindCount = bindCount;
    }

    /**
     * Write-once: the new value is ignored when the field already holds a non-empty string. For
     * example, setGoodsID("10") followed by setGoodsID("20") leaves "10". A field that is null or
     * "" is overwritten by the next call.
     */
    public void setGoodsCategory(String goodsCategory) {
        if (!TextUtils.isEmpty(this.goodsCategory)) {
            return;
        }
        this.goodsCategory = goodsCategory;
    }

    public void setGoodsID(String goodsID) {
        if (!TextUtils.isEmpty(this.goodsID)) {
            return;
        }
        this.goodsID = goodsID;
    }

    public void setGoodsTitle(String goodsTitle) {
        if (!TextUtils.isEmpty(this.goodsTitle)) {
            return;
        }
        this.goodsTitle = goodsTitle;
    }

    /**
     * The course setters below follow the same write-once rule as the goods setters.
     */
    public void setCourseCategory(String courseCategory) {
        if (!TextUtils.isEmpty(this.courseCategory)) {
            return;
        }
        this.courseCategory = courseCategory;
    }

    public void setCourseID(String courseID) {
        if (!TextUtils.isEmpty(this.courseID)) {
            return;
        }
        this.courseID = courseID;
    }

    public void setCourseName(String courseName) {
        if (!TextUtils.isEmpty(this.courseName)) {
            return;
        }
        this.courseName = courseName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleIcon(String saleIcon) {
        this.saleIcon = saleIcon;
    }

    public void setSaleIconDescription(String saleIconDescription) {
        this.saleIconDescription = saleIconDescription;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public void setOriginCodeType(int originCodeType) {
        this.originCodeType = originCodeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Prefers title and falls back to name when title is null or empty. The result can still be
     * null if name is null.
     */
    public String getTitleOrName() {
        return TextUtils.isEmpty(title) ? name : title;
    }
}
