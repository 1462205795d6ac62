/*
 * Carries a study schedule in which the daily plan and notice settings arrive as JSON strings;
 * their getters parse them on first access and cache the results in plain fields.
 * getDailyStudySettingBeanList turns dailyStudySetting into a list, getNoticeSettingBean turns
 * noticeSetting into a NoticeSettingBean stamped with this goodsId, and isHasSchedule queries the
 * parsed list. Because each cache is filled once, goodsId and both JSON strings must be set before
 * those getters are first called for the results to reflect them.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import com.velrono.data.server.cspro.response.CSProCategoryRes;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class CSProStudyScheduleBean implements Serializable {

    @SerializedName("canModify")
    public boolean canModify;
    @SerializedName("dailyStudySetting")
    public String dailyStudySetting;
    /**
     * Parsed cache of dailyStudySetting; without a SerializedName Gson maps it under its own field
     * name, and once it is non-null it is returned as-is without reparsing.
     */
    public List<DailyStudySettingUploadBean> dailyStudySettingBeanList;
    @SerializedName("allCategorys")
    public List<CSProCategoryRes.CSProCategory> allCategoryIds;
    @SerializedName("goodsId")
    public int goodsId;
    @SerializedName("id")
    public int id;
    @SerializedName("noticeSetting")
    public String noticeSetting;
    public NoticeSettingBean mNoticeSettingBean;
    @SerializedName("uid")
    public int uid;
    @SerializedName("productId")
    public int productId;
    public List<CSProCategoryRes.CSProCategory> getAllCategoryIds() {
        return allCategoryIds;
    }

    public String getDailyStudySetting() {
        return dailyStudySetting;
    }

    /**
     * Parses only while the cache is null and the source string is non-empty; a parse error is
     * caught and printed, the cache stays null, null is returned and the next call tries again.
     * Setting a new dailyStudySetting after a successful parse does not clear the cache, so
     * setDailyStudySettingBeanList(null) is needed to force a reparse.
     */
    public List<DailyStudySettingUploadBean> getDailyStudySettingBeanList() {
        try {
            if (dailyStudySettingBeanList == null) {
                if (!TextUtils.isEmpty(getDailyStudySetting())) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass carries the generic element type to Gson at
                    // runtime, which a plain List.class could not express.
                    Type dailyStudySettingListType = new TypeToken<List<DailyStudySettingUploadBean>>() {
                    }.getType();
                    dailyStudySettingBeanList = gson.fromJson(getDailyStudySetting(), dailyStudySettingListType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dailyStudySettingBeanList;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public String getNoticeSetting() {
        return noticeSetting;
    }

    public NoticeSettingBean getNoticeSettingBean() {
        try {
            if (mNoticeSettingBean == null) {
                if (!TextUtils.isEmpty(getNoticeSetting())) {
                    Gson gson = new Gson();
                    mNoticeSettingBean = gson.fromJson(getNoticeSetting(), NoticeSettingBean.class);
                    // The goodsId is copied into the parsed bean at this moment only, so a later
                    // setGoodsId on this object does not reach the cached NoticeSettingBean.
                    mNoticeSettingBean.setGoodsId(goodsId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mNoticeSettingBean;
    }

    public int getProductId() {
        return productId;
    }

    public int getUid() {
        return uid;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public void setAllCategoryIds(List<CSProCategoryRes.CSProCategory> allCategoryIds) {
        this.allCategoryIds = allCategoryIds;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }

    public void setDailyStudySetting(String dailyStudySetting) {
        this.dailyStudySetting = dailyStudySetting;
    }

    public void setDailyStudySettingBeanList(List<DailyStudySettingUploadBean> dailyStudySettingBeanList) {
        this.dailyStudySettingBeanList = dailyStudySettingBeanList;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoticeSetting(String noticeSetting) {
        this.noticeSetting = noticeSetting;
    }

    public void setNoticeSettingBean(NoticeSettingBean noticeSettingBean) {
        mNoticeSettingBean = noticeSettingBean;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "CSProStudyScheduleBean{" +
                "canModify=" + canModify +
                ", dailyStudySetting='" + dailyStudySetting + '\'' +
                ", allCategoryIds=" + allCategoryIds +
                ", goodsId=" + goodsId +
                ", id=" + id +
                ", noticeSetting='" + noticeSetting + '\'' +
                ", mNoticeSettingBean=" + mNoticeSettingBean +
                ", uid=" + uid +
                '}';
    }

    /**
     * Returns false only when some non-null entry has the given category id and a daily study
     * length of 0, and true for a null or empty list or no such entry. For entries {category 5,
     * length 0} and {category 6, length 30}, id 5 gives false while 6 and 7 give true. The
     * parameter shadows the field id, so this bean's own id plays no part.
     */
    public boolean isHasSchedule(int id) {
        List<DailyStudySettingUploadBean> dailySchedules = getDailyStudySettingBeanList();
        if (dailySchedules != null && dailySchedules.size() > 0) {
            for (DailyStudySettingUploadBean beans : dailySchedules) {
                if (beans != null && beans.getCategoryId() == id && beans.getDailyStudyLength() == 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
