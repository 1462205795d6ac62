/*
 * Holds one purchased-goods row for a user as public, mostly nullable boxed fields, with
 * constructors that fill them from stored values. Most getters turn a null into 0 or an empty
 * string. Derived checks read the same fields directly, so a change made through a setter or the
 * public field alters their answers at once. These checks cover validity, expiry, sign-in need,
 * category kind, order type and effective days. Child goods exist both as the subListJson text and
 * as a subList of this same type. Nothing here is synchronized, and instances are Serializable
 * with a fixed serialVersionUID.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户商品数据库实体对象
 */
public class DBUserGoods implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * GOODS_USER_CENTER and GOODS_CANCEL_HIDE_TYPE are both 0, so a stored 0 alone does not show
     * which of the two meanings a caller intended.
     */
    public static final int GOODS_USER_CENTER = 0;
    public static final int GOODS_CANCEL_HIDE_TYPE = 0; // 取消隐藏
    public static final int GOODS_EXCHANGE = 1;
    /**
     * Hidden is -1 while cancelling the hide is 0, so a hide flag can be tested against either
     * constant without any other state.
     */
    public static final int GOODS_HIDE_TYPE = -1;   // 隐藏
    public static final int GOODS_IS_UP = 1;
    public static final int GOODS_IS_NOT_UP = 0;
    /**
     * isGoodsVaild reports false for exactly this value, and also for a null status.
     */
    public static final int GOODS_STATUS_INVALID = 0; //商品失效
    // 展开状态 EXPAND_STATE_COLLAPSE:收起， EXPAND_STATE_EXPANDED：展开
    public static final int EXPAND_STATE_COLLAPSE = 0;
    public static final int EXPAND_STATE_EXPANDED = 1;

    /**
     * 用户商品的自增ID.
     */
    public Long id;
    public Integer firstCategory;
    public Integer secondCategory;
    public Integer buyType;
    public Long startTime;
    public Long endTime;           //课程过期时间
    public Integer status;
    public String resource;
    public Long createTime;
    public String goodsName;       //商品名称
    public Integer goodsId;
    public Integer goodsGroupId;
    public Integer signStatus;
    public Long learningTime;
    public Long userId;        //用户ID
    public Integer sortOrder;
    public Integer goodsResourceType;
    public Integer goodsType;
    public Integer isGoodsUp;
    public Long buyOrderId;
    public String videoProgress;
    public String liveProgress;
    public String homeworkProgress;
    public String paperProgress;
    public String agreementName;
    public Integer goodCategory;
    public String proStudyProgress;
    public String subListJson; // 所有子商品(包括子商品的子商品)信息
    public Integer subObjectCount;  // 当前系列课包含商品数量(包括子商品和子商品的子商品)
    public Integer rootGoodsId;    // 所属最外层系列课GoodsId
    public Integer lastExpireDay; // 到期时间倒计时（天）
    public String courseLiveBeanJson; // 关联直播信息ｊｓｏｎ
    public String secondCategoryName; // 二级分类名称

    /**
     * Starts collapsed for every new object and is not a constructor parameter, so it changes only
     * through the field or setIsExpandState.
     */
    public int isExpandState = EXPAND_STATE_COLLAPSE; // 用户商品列表适配器，商品是否展开

    /**
     * 0:未开通 1:直播 2:视频 3:直播+视频
     */
    public int studyLength;
    /**
     * A value of 1 makes isStudyPro and isCSPro true, and 2 makes isCsPro1 true. Any other value,
     * including the default 0, makes all three false.
     */
    public int isStudyPro;//课程是否为学习Pro购买
    /**
     * 错过课程录播 专用：完结课程的学习总课程数
     */
    public int lessonCount;
    /**
     * 0 兼容之前逻辑，为过期的书课包
     * 1未过期
     */
    public int newFlag;
    /**
     * 子商品列表
     */
    public List<DBUserGoods> subList;

    /**
     * Leaves every boxed field null and every int field 0, so the zero-defaulting getters report 0
     * until values are assigned.
     */
    public DBUserGoods() {
    }

    public DBUserGoods(Long id) {
        this.id = id;
    }

    /**
     * Fills the stored columns positionally. The fields courseLiveBeanJson, subList, studyLength,
     * isStudyPro, lessonCount, newFlag and isExpandState are not parameters and keep their
     * defaults. Many neighbouring parameters share the type Integer or Long, so a swapped argument
     * still compiles.
     */
    public DBUserGoods(Long id, Integer firstCategory, Integer secondCategory, Integer buyType, Long startTime, Long endTime, Integer status, String resource, Long createTime, String goodsName, Integer goodsId, Integer goodsGroupId, Integer signStatus, Long learningTime, Long userId, Integer sortOrder, Integer goodsResourceType, Integer goodsType, Integer isGoodsUp, Long buyOrderId, String videoProgress, String liveProgress, String homeworkProgress, String paperProgress, String agreementName, Integer goodCategory, String proStudyProgress, String subListJson, Integer subObjectCount, Integer rootGoodsId, Integer lastExpireDay, String secondCategoryName) {
        this.id = id;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.buyType = buyType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.resource = resource;
        this.createTime = createTime;
        this.goodsName = goodsName;
        this.goodsId = goodsId;
        this.goodsGroupId = goodsGroupId;
        this.signStatus = signStatus;
        this.learningTime = learningTime;
        this.userId = userId;
        this.sortOrder = sortOrder;
        this.goodsResourceType = goodsResourceType;
        this.goodsType = goodsType;
        this.isGoodsUp = isGoodsUp;
        this.buyOrderId = buyOrderId;
        this.videoProgress = videoProgress;
        this.liveProgress = liveProgress;
        this.homeworkProgress = homeworkProgress;
        this.paperProgress = paperProgress;
        this.agreementName = agreementName;
        this.goodCategory = goodCategory;
        this.proStudyProgress = proStudyProgress;
        this.subListJson = subListJson;
        this.subObjectCount = subObjectCount;
        this.rootGoodsId = rootGoodsId;
        this.lastExpireDay = lastExpireDay;
        this.secondCategoryName = secondCategoryName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFirstCategory() {
        // Like most Integer getters here, this maps null to 0, so a caller cannot tell an unset
        // column from a stored 0. Read the public field to see the null.
        return firstCategory == null ? 0 : firstCategory;
    }

    public void setFirstCategory(Integer firstCategory) {
        this.firstCategory = firstCategory;
    }

    public Integer getSecondCategory() {
        return secondCategory == null ? 0 : secondCategory;
    }

    /**
     * Gives the same value as getSecondCategory, but as a primitive int, so the call site needs no
     * unboxing.
     */
    public int getSafeSecondCategoryId() {
        return secondCategory != null ? secondCategory : 0;
    }

    public void setSecondCategory(Integer secondCategory) {
        this.secondCategory = secondCategory;
    }

    /**
     * Same result as getBuyType, typed int, so a null buyType yields 0 with no unboxing at the
     * caller.
     */
    public int getSafeBuyType() {
        return buyType == null ? 0 : buyType;
    }

    public Integer getBuyType() {
        return buyType == null ? 0 : buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public int getGoodsEffectDays() {
        // Both times must be set, because unboxing a null Long throws NullPointerException. The
        // millisecond difference is truncated to whole days: 129,600,000 ms (1.5 days) gives 1.
        int time = (int) ((endTime - startTime) / 1000 / 60 / 60 / 24);
        // An end before the start gives a negative day count, which is clamped to 0.
        return time <= 0 ? 0 : time;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public int getSafeStatus() {
        return status == null ? 0 : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Unlike getCreateTime, this returns 0 rather than null for a missing value.
     */
    public long getSafeCreateTime() {
        return createTime == null ? 0 : createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsId() {
        return goodsId == null ? 0 : goodsId;
    }

    public int getSafeGoodsId() {
        return goodsId == null ? 0 : goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getGoodsGroupId() {
        return goodsGroupId == null ? 0 : goodsGroupId;
    }

    public int getSafeGoodsGroupId() {
        return goodsGroupId == null ? 0 : goodsGroupId;
    }

    public void setGoodsGroupId(Integer goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public Integer getSignStatus() {
        return signStatus == null ? 0 : signStatus;
    }

    public int getSafeSignStatus() {
        return signStatus == null ? 0 : signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public Long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(Long learningTime) {
        this.learningTime = learningTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getSortOrder() {
        return sortOrder == null ? 0 : sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getGoodsResourceType() {
        return goodsResourceType == null ? 0 : goodsResourceType;
    }

    public void setGoodsResourceType(Integer goodsResourceType) {
        this.goodsResourceType = goodsResourceType;
    }

    public Integer getGoodsType() {
        return goodsType == null ? 0 : goodsType;
    }

    public int getSafeGoodsType() {
        return goodsType == null ? 0 : goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getIsGoodsUp() {
        return isGoodsUp == null ? 0 : isGoodsUp;
    }

    public int getSafeIsGoodsUp() {
        return isGoodsUp == null ? 0 : isGoodsUp;
    }

    public void setIsGoodsUp(Integer isGoodsUp) {
        this.isGoodsUp = isGoodsUp;
    }

    public Long getBuyOrderId() {
        return buyOrderId;
    }

    public long getSafeBuyOrderId() {
        return buyOrderId == null ? 0 : buyOrderId;
    }

    public void setBuyOrderId(Long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public String getVideoProgress() {
        return videoProgress;
    }

    public String getSafeVideoProgress() {
        // The four getSafe*Progress methods treat both a null and the literal text "null" as
        // absent and return "". The plain getters return the stored string unchanged.
        return videoProgress == null || "null".equals(videoProgress) ? "" : videoProgress;
    }

    public void setVideoProgress(String videoProgress) {
        this.videoProgress = videoProgress;
    }

    public String getSafeLiveProgress() {
        return liveProgress == null || "null".equals(liveProgress) ? "" : liveProgress;
    }

    public String getLiveProgress() {
        return liveProgress;
    }

    public void setLiveProgress(String liveProgress) {
        this.liveProgress = liveProgress;
    }

    public String getHomeworkProgress() {
        return homeworkProgress;
    }

    public String getSafeHomeworkProgress() {
        return homeworkProgress == null || "null".equals(homeworkProgress) ? "" : homeworkProgress;
    }

    public void setHomeworkProgress(String homeworkProgress) {
        this.homeworkProgress = homeworkProgress;
    }

    public String getSafePaperProgress() {
        return paperProgress == null || "null".equals(paperProgress) ? "" : paperProgress;
    }

    public String getPaperProgress() {
        return paperProgress;
    }

    public void setPaperProgress(String paperProgress) {
        this.paperProgress = paperProgress;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public Integer getGoodCategory() {
        return goodCategory == null ? 0 : goodCategory;
    }

    public void setGoodCategory(Integer goodCategory) {
        this.goodCategory = goodCategory;
    }

    public boolean isGongKaiKe() {
        // Checks the raw field, so a null goodCategory gives false here even though
        // getGoodCategory reports 0 for it. The same holds for isBiaoZhunKe with the value 1.
        return goodCategory != null && goodCategory == 0;
    }

    public boolean isBiaoZhunKe() {
        return goodCategory != null && goodCategory == 1;
    }

    public boolean isGoodsVaild() {
        // A null status gives false, and any value other than 0 gives true, including negative
        // values.
        return status != null && status != 0;
    }

    public boolean isGoodsOutOfDate() {
        // A null endTime never counts as out of date. An endTime equal to the current clock time
        // already counts as expired.
        return endTime != null && endTime <= System.currentTimeMillis();
    }

    public boolean isStudyPro() {
        return isStudyPro == 1;
    }

    public boolean isCSPro() {
        return isStudyPro();
    }

    public boolean isCsPro1() {
        return isStudyPro == 2;
    }

    public boolean isNeedSign() {
        // Goes through getSafeStatus, so a null status counts as 0 and gives false. Only a status
        // of 1 or 2 gives true.
        return getSafeStatus() == 2 || getSafeStatus() == 1;
    }

    public String getProStudyProgress() {
        return proStudyProgress;
    }

    public void setProStudyProgress(String proStudyProgress) {
        this.proStudyProgress = proStudyProgress;
    }

    public int getIsStudyPro() {
        return isStudyPro;
    }

    public void setIsStudyPro(int isStudyPro) {
        this.isStudyPro = isStudyPro;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public String getSubListJson() {
        return subListJson;
    }

    public void setSubListJson(String subListJson) {
        this.subListJson = subListJson;
    }

    /**
     * Returns the stored list reference, which stays null unless setSubList or the public field
     * assigned one. No constructor fills it.
     */
    public List<DBUserGoods> getSubList() {
        return subList;
    }

    public void setSubList(List<DBUserGoods> subList) {
        this.subList = subList;
    }

    public Integer getSubObjectCount() {
        // Missing counts read as 0, so a series with no stored count looks like it has no
        // children.
        return subObjectCount == null ? 0 : subObjectCount;
    }

    public void setSubObjectCount(Integer subObjectCount) {
        this.subObjectCount = subObjectCount;
    }

    public Integer getRootGoodsId() {
        return rootGoodsId == null ? 0 : rootGoodsId;
    }

    public void setRootGoodsId(Integer rootGoodsId) {
        this.rootGoodsId = rootGoodsId;
    }


    public Integer getLastExpireDay() {
        return lastExpireDay == null ? 0 : lastExpireDay;
    }

    public int getSafeLastExpireDay() {
        // Returns -1 for a null lastExpireDay, while getLastExpireDay returns 0. Callers using
        // this getter can therefore tell "no countdown" apart from "0 days left".
        return lastExpireDay == null ? -1 : lastExpireDay;
    }

    public void setLastExpireDay(Integer lastExpireDay) {
        this.lastExpireDay = lastExpireDay;
    }

    public int getIsExpandState() {
        return isExpandState;
    }

    public void setIsExpandState(int isExpandState) {
        this.isExpandState = isExpandState;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public String getCourseLiveBeanJson() {
        return courseLiveBeanJson;
    }

    public void setCourseLiveBeanJson(String courseLiveBeanJson) {
        this.courseLiveBeanJson = courseLiveBeanJson;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    /**
     * 订单商品类型参数
     */
    public int getGoodsTypeByPara(int isPro, int firstCategory) {
        // Ignores every instance field, and the firstCategory parameter hides the field of the
        // same name. Category 5 wins before isPro is looked at: (2, 5) gives 4, while (2, 3) gives
        // 2.
        if (firstCategory == 5) {
            return 4;
        }

        // isPro values 1 to 3 pass through unchanged. Any other value, such as 0 or 7, falls
        // through to 0.
        switch (isPro) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
        }
        return 0;
    }

    /**
     * 1:直播
     * 2:视频
     * 3:直播+视频
     */
    public int getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public long getSafeEndTime() {
        // Returns 0 for a missing endTime, where getEndTime would return null.
        return endTime == null ? 0 : endTime;
    }

    /**
     * The literal-first equals returns false for a null resource, so null and any text other than
     * "whitelist" both give 1.
     */
    public int getBuyOrderType() {
        // 1-售卖，2-白名单
        return "whitelist".equals(resource) ? 2 : 1;
    }
}
