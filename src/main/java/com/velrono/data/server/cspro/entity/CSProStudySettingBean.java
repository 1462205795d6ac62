/*
 * Holds the same study-setting payload as CSProStudyScheduleBean without its category list: JSON
 * strings for the daily plan and notice settings are parsed lazily by their getters and cached in
 * public fields. getDailyStudySettingBeanList feeds isHasSchedule, and getNoticeSettingBean copies
 * goodsId into the notice bean it parses, so goodsId and both strings need to be in place before
 * those getters are first called.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class CSProStudySettingBean implements Serializable {

    @SerializedName("canModify")
    public boolean canModify;
    @SerializedName("dailyStudySetting")
    public String dailyStudySetting;
    /**
     * Parsed-list cache, filled by getDailyStudySettingBeanList or set directly; once non-null it
     * takes precedence over dailyStudySetting.
     */
    public List<DailyStudySettingUploadBean> dailyStudySettingBeanList;
    @SerializedName("goodsId")
    public int goodsId;
    @SerializedName("id")
    public int id;
    @SerializedName("noticeSetting")
    public String noticeSetting;
    /**
     * Parsed notice cache; once set, getNoticeSettingBean returns it without reading noticeSetting
     * or goodsId again.
     */
    public NoticeSettingBean mNoticeSettingBean;
    @SerializedName("uid")
    public int uid;
    @SerializedName("productId")
    public int productId;

    public String getDailyStudySetting() {
        return dailyStudySetting;
    }

    /**
     * Parses only while the cache is null and dailyStudySetting is non-empty; on a JSON error the
     * stack trace is printed, null is returned and the next call tries again.
     */
    public List<DailyStudySettingUploadBean> getDailyStudySettingBeanList() {
        try {
            if (dailyStudySettingBeanList == null) {
                if (!TextUtils.isEmpty(getDailyStudySetting())) {
                    Gson gson = new Gson();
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
                    // Runs only after fromJson returns, stamping this object's current goodsId
                    // onto the new bean; if fromJson yields null this call throws, the catch
                    // prints it and null is returned.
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
                ", goodsId=" + goodsId +
                ", id=" + id +
                ", noticeSetting='" + noticeSetting + '\'' +
                ", mNoticeSettingBean=" + mNoticeSettingBean +
                ", uid=" + uid +
                '}';
    }

    /**
     * True unless a non-null entry matches the category id and has a daily study length of 0; for
     * entries {3, 0} and {4, 45}, id 3 gives false while ids 4 and 9 give true. A null or empty
     * list, including one whose JSON failed to parse, also yields true.
     */
    public boolean isHasSchedule(int id) {
        List<DailyStudySettingUploadBean> dailySchedules = getDailyStudySettingBeanList();
        if (dailySchedules != null && dailySchedules.size() > 0) {
            for (DailyStudySettingUploadBean bean : dailySchedules) {
                if (bean != null && bean.getCategoryId() == id && bean.getDailyStudyLength() == 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
