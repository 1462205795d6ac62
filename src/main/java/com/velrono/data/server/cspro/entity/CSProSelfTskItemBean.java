/*
 * Holds one self-study task item as a mutable bean whose public fields are filled either by Gson
 * from a server payload or by the setters. The static factory copies a review-list item into a new
 * instance, including its live-lesson details when present. geStudyPlanDetail goes the other way,
 * packing the object and live fields into a study-plan detail. Several read methods derive values
 * rather than return a field: getResourceId and getResourceName fall back to objId and objName,
 * isInMiddle reads the sibling count and position, and the is...Type checks test the objType and
 * resourceType codes.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CSProSelfTskItemBean {
    /**
     * Gson maps the JSON key named in each annotation to the field; fields without an annotation
     * are matched by their own name, which is Gson's default.
     */
    @SerializedName("lastStudyTime")
    public long lastStudyTime;
    /**
     * The JSON key lastStudyTimeStr differs from the field name, so this annotation is what lets
     * the field receive it.
     */
    @SerializedName("lastStudyTimeStr")
    public String lastStudyTimeString;
    @SerializedName("estimateTime")
    public long estimateTime;

    public long paperQuestionNum;  //试卷总题号统计
    /**
     * Read through getResourceId, which treats any value of zero or below as unset and returns
     * objId instead.
     */
    public long resourceId; //课程ID，未设置时取objId
    public int resourceType; //课程对应的类型：1--视频 2--资料 8--直播
    public String teacherName; //老师名字
    public String cname; //课程名称
    public long objId; //课程ID
    public int objType; //课程类型
    public String objName; //课程名称
    public long size; //课件大小
    public String title; //直播课程的名字
    public String time; //直播上课时间
    public long orderId; //订单id
    public long productId; //商品id
    public int goodsId; //子商品id
    public int status; //状态

    public boolean isStudyLog;//是否是学习记录
    public long pathId;
    public int masteryRate;
    public String masteryRateStr;
    /**
     * Boxed Boolean, so it can be null as well as true or false; the class has a setter for it but
     * no getter, unlike revise below.
     */
    public Boolean canRevise;
    public boolean revise;
    public String liveTime;
    public long userAnswerId;
    public String userAnswerIdStr;
    public int stage;

    public long studyLength = 0;  //学习长度
    public long beginTime;
    public long endTime;
    public boolean showTime;
    public int selfTaskType;
    public int secondCategoryId;
    public String secondCategoryName;
    public String materialDownloadFilePath = null;  //本地文件下载路径

    public int liveClsId;  //直播课程id
    public long sid;  //直播sid
    public long topid; //直播topid

    public int fileResourceId;    //附件课程id
    public String fileResourceName;  //附件名称
    public String fileResourceUrl;   //附件url
    public long fileResourceSize;    //附件大小
    public String pakUrl;

    public int liveLessonId;
    public int lastLessonId;
    public String playbackResIds;

    /**
     * Stored as given by setQuesitonIds; the factory fills it from the review item's question
     * list, and geStudyPlanDetail passes it on to the plan detail.
     */
    public List<Long> quesitonIds;

    /**
     * Count of sibling items and this item's position among them, read together by isInMiddle,
     * which treats 0 as the first position and brotherSize - 1 as the last.
     */
    public int brotherSize;
    public int brotherIndex;

    public boolean hasQuestions;

    public long chapterId;     //章节id

    /**
     * Builds a new item from a review-list item by copying its identity, type, name, question
     * list, path, last study time, mastery text and revise flag, with the review item's length
     * becoming estimateTime. Live fields are copied only when the review item has a resource-live
     * object; otherwise sid, topid, playbackResIds and both lesson ids keep their defaults of 0 or
     * null. liveClsId is not copied here, so it stays 0 unless set later. A null argument throws
     * NullPointerException on the first getter call.
     */
    public static CSProSelfTskItemBean getCSProSelfTskItemBeanFromReviewListItemBean(CSProReviewListItemBean csReviewListItemBean) {
        CSProSelfTskItemBean csSelfTskItemBean = new CSProSelfTskItemBean();
        // The raw value is stored; if it is 0 or negative, getResourceId on the result returns the
        // copied objId instead.
        csSelfTskItemBean.setResourceId(csReviewListItemBean.getResourceId());
        csSelfTskItemBean.setResourceType(csReviewListItemBean.getResourceType());
        csSelfTskItemBean.setObjId(csReviewListItemBean.getObjId());
        csSelfTskItemBean.setObjType(csReviewListItemBean.getObjType());
        csSelfTskItemBean.setObjName(csReviewListItemBean.getObjName());
        csSelfTskItemBean.setQuesitonIds(csReviewListItemBean.getQuestionList());
        csSelfTskItemBean.setPathId(csReviewListItemBean.getPathId());
        csSelfTskItemBean.setLastStudyTime(csReviewListItemBean.getLastStudyTime());
        csSelfTskItemBean.setMasteryRateStr(csReviewListItemBean.getMasteryRateStr());
        csSelfTskItemBean.setRevise(csReviewListItemBean.isRevise());
        csSelfTskItemBean.setEstimateTime(csReviewListItemBean.getLength());
        CSProResourceLiveInfo liveInfo = csReviewListItemBean.getResourceLive();
        if (liveInfo != null) {
            csSelfTskItemBean.setSid(liveInfo.getSid());
            csSelfTskItemBean.setTopid(liveInfo.getTopid());
            csSelfTskItemBean.setPlaybackResIds(liveInfo.getPlaybackResIds());
            csSelfTskItemBean.setLiveLessonId(liveInfo.getLiveLessonId());
            // The cast narrows the live info's last lesson id to this class's int field.
            csSelfTskItemBean.setLastLessonId(((int) liveInfo.getLastLessonId()));
        }
        return csSelfTskItemBean;
    }

    /**
     * Packs this item into a new study-plan detail. Only objId, objName and the question list are
     * set on the detail directly. The six live fields, liveClsId included, go into a freshly
     * created resource-live object attached to it. Fields are read directly, so objId is used even
     * when resourceId holds a different value, and no null checks are made; live fields that were
     * never set pass through as 0 or null.
     */
    public CSProStudyPlanDetailRes.StudyPlanDetail geStudyPlanDetail() {
        CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = new CSProStudyPlanDetailRes.StudyPlanDetail();
        studyPlanDetail.setObjId(this.objId);
        studyPlanDetail.setObjName(this.objName);
        CSProResourceLiveInfo resourceLiveInfo = new CSProResourceLiveInfo();
        resourceLiveInfo.setLiveClsId(this.liveClsId);
        resourceLiveInfo.setSid(this.sid);
        resourceLiveInfo.setTopid(this.topid);
        resourceLiveInfo.setPlaybackResIds(this.playbackResIds);
        resourceLiveInfo.setLiveLessonId(this.liveLessonId);
        resourceLiveInfo.setLastLessonId(this.lastLessonId);
        studyPlanDetail.setResourceLive(resourceLiveInfo);
        studyPlanDetail.setQuestionList(this.quesitonIds);
        return studyPlanDetail;
    }

    public void setCanRevise(Boolean canRevise) {
        this.canRevise = canRevise;
    }

    public String getUserAnswerIdStr() {
        return userAnswerIdStr;
    }

    public void setUserAnswerIdStr(String userAnswerIdStr) {
        this.userAnswerIdStr = userAnswerIdStr;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public boolean isRevise() {
        return revise;
    }

    public void setRevise(boolean isRevise) {
        this.revise = isRevise;
    }

    public String getLastStudyTimeString() {
        return lastStudyTimeString;
    }

    public void setLastStudyTimeString(String lastStudyTimeString) {
        this.lastStudyTimeString = lastStudyTimeString;
    }

    public long getLastStudyTime() {
        return lastStudyTime;
    }

    public void setLastStudyTime(long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public long getObjId() {
        return objId;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public int getStage() {
        return stage;
    }

    public long getUserAnswerId() {
        return userAnswerId;
    }

    public void setUserAnswerId(long userAnswerId) {
        this.userAnswerId = userAnswerId;
    }

    public int getMasteryRate() {
        return masteryRate;
    }

    public void setMasteryRate(int masteryRate) {
        this.masteryRate = masteryRate;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getMasteryRateStr() {
        return masteryRateStr;
    }

    public void setMasteryRateStr(String masteryRateStr) {
        this.masteryRateStr = masteryRateStr;
    }

    public String getPlaybackResIds() {
        return playbackResIds;
    }

    public void setPlaybackResIds(String playbackResIds) {
        this.playbackResIds = playbackResIds;
    }

    public int getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(int lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public void setLiveLessonId(int liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public int getLiveClsId() {
        return liveClsId;
    }

    public void setLiveClsId(int liveClsId) {
        this.liveClsId = liveClsId;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getTopid() {
        return topid;
    }

    public void setTopid(long topid) {
        this.topid = topid;
    }

    public int getFileResourceId() {
        return fileResourceId;
    }

    public void setFileResourceId(int fileResourceId) {
        this.fileResourceId = fileResourceId;
    }

    public String getFileResourceName() {
        return fileResourceName;
    }

    public void setFileResourceName(String fileResourceName) {
        this.fileResourceName = fileResourceName;
    }

    public String getFileResourceUrl() {
        return fileResourceUrl;
    }

    public void setFileResourceUrl(String fileResourceUrl) {
        this.fileResourceUrl = fileResourceUrl;
    }

    public long getFileResourceSize() {
        return fileResourceSize;
    }

    public void setFileResourceSize(long fileResourceSize) {
        this.fileResourceSize = fileResourceSize;
    }

    public String getPakUrl() {
        return pakUrl;
    }

    /**
     * The parameter name differs from the field, but the value is stored in pakUrl unchanged.
     */
    public void setPakUrl(String liveUrl) {
        this.pakUrl = liveUrl;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public boolean isHasQuestions() {
        return hasQuestions;
    }

    public void setHasQuestions(boolean isHasQuestions) {
        this.hasQuestions = isHasQuestions;
    }

    public int getBrotherSize() {
        return brotherSize;
    }

    public void setBrotherSize(int brotherSize) {
        this.brotherSize = brotherSize;
    }

    public int getBrotherIndex() {
        return brotherIndex;
    }

    public void setBrotherIndex(int brotherIndex) {
        this.brotherIndex = brotherIndex;
    }

    /**
     * True only for an item with at least one sibling on each side: there must be more than two
     * items, and the index must be neither 0 nor brotherSize - 1. For example, with brotherSize 5,
     * indexes 1, 2 and 3 give true while 0 and 4 give false; with brotherSize 2 or fewer the
     * result is always false.
     */
    public boolean isInMiddle() {
        return this.brotherSize > 2 && this.brotherIndex > 0 && this.brotherIndex < this.brotherSize - 1;
    }

    public List<Long> getQuesitonIds() {
        return quesitonIds;
    }

    public void setQuesitonIds(List<Long> quesitonIds) {
        this.quesitonIds = quesitonIds;
    }

    /**
     * Falls back to objId when resourceId is 0 or negative, as it is on any instance where it was
     * never set. For example, resourceId 0 and objId 57 give 57, while resourceId 12 gives 12
     * whatever objId is.
     */
    public long getResourceId() {
        return resourceId > 0 ? resourceId : objId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public boolean isStudyLog() {
        return isStudyLog;
    }

    public void setStudyLog(boolean studyLog) {
        isStudyLog = studyLog;
    }

    public long getPaperQuestionNum() {
        return paperQuestionNum;
    }

    public void setPaperQuestionNum(long paperQuestionNum) {
        this.paperQuestionNum = paperQuestionNum;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public long getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(long studyLength) {
        this.studyLength = studyLength;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSelfTaskType() {
        return selfTaskType;
    }

    public void setSelfTaskType(int selfTaskType) {
        this.selfTaskType = selfTaskType;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getMaterialDownloadFilePath() {
        return materialDownloadFilePath;
    }

    public void setMaterialDownloadFilePath(String materialDownloadFilePath) {
        this.materialDownloadFilePath = materialDownloadFilePath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Requires both codes: objType must be 3 and resourceType must be 8, so an item with
     * resourceType 8 alone is not counted as live.
     */
    public boolean isLiveType() {
        return objType == 3 && resourceType == 8;
    }

    /**
     * This check and isPaperType look only at objType, while the video and material checks below
     * look only at resourceType, so one item can satisfy a check from each group at once.
     */
    public boolean isKnowLedgeType() {
        return objType == 1;
    }

    public boolean isPaperType() {
        return objType == 2;
    }

    public boolean isVideoType() {
        return resourceType == 1;
    }

    public boolean isMaterialType() {
        return resourceType == 2;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Returns resourceName when it is non-null and non-empty, otherwise objName, which may itself
     * be null; TextUtils.isEmpty treats null and the empty string alike.
     */
    public String getResourceName() {
        return !TextUtils.isEmpty(resourceName) ? resourceName : objName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * Null until setResourceName is called or Gson fills it from a key of the same name; its
     * position at the end of the class does not change when it is initialised.
     */
    public String resourceName;

}
