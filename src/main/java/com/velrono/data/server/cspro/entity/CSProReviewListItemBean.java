/*
 * Models one entry in a review list: chapter, goods and product ids, completion and revision
 * flags, timing, mastery text, the object and resource it points to, plan and path ids, question
 * ids, sort and stage values, a video rate and an embedded live info object. The outer class
 * exposes each field through public access and through a getter and setter, and resourceLive holds
 * a CSProResourceLiveInfo. A nested ResourceLiveBean describes a live record in a wider shape with
 * string times and record metadata, and is a separate type from the one resourceLive uses.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

/**
 * Plain bean with no Serializable or Parcelable and no constructor, so the default one leaves ints
 * and longs at 0, booleans false and references null until set.
 */
public class CSProReviewListItemBean {

    public int chapterId;
    public int goodsId;
    /**
     * isComplete is an int, not a boolean, so it can hold values other than 0 and 1; nothing here
     * maps it to a flag.
     */
    public int isComplete;
    /**
     * isJoinToday and joinToday are two independent fields, as are isRevise and revise below.
     * isIsJoinToday returns isJoinToday while isJoinToday() returns joinToday, and each setter
     * writes only its own field, so setting one leaves the other at its old value.
     */
    public boolean isJoinToday;
    public boolean isRevise;
    public boolean joinToday;
    /**
     * lastStudyTime is a long and length an int; no unit is fixed in this class.
     */
    public long lastStudyTime;
    public int length;
    /**
     * Mastery arrives as ready-made text rather than a number, so it cannot be compared or summed
     * without parsing.
     */
    public String masteryRateStr;
    public int objId;
    public String objName;
    public int objType;
    /**
     * pakurl shares its name with the field in CSProResourceDetailBean, but the two beans are not
     * linked, so each must be filled separately.
     */
    public String pakurl;
    public long pathId;
    public int planDetailId;
    /**
     * productId is an int here while CSProMaterialDPLog and CSProQuestionStudyLog keep productId
     * as a long, so copying from those needs an explicit cast that drops the high bits.
     */
    public int productId;
    /**
     * Shared by reference through setQuestionList, and null when never set.
     */
    public List<Long> questionList;
    public int resourceId;
    public String resourceKey;
    /**
     * Null unless set; callers must check it before reading the live fields.
     */
    public CSProResourceLiveInfo resourceLive;
    public int resourceType;
    public boolean revise;
    public int size;
    /**
     * sort and stage are raw ints; the bean does not order itself by sort, so any ordering is up
     * to the caller.
     */
    public int sort;
    public int stage;
    public int studyMethod;
    /**
     * userAnswerId is an int while CSProParagraphInfo and CSProQuestionStudyLog keep answerId as a
     * long.
     */
    public int userAnswerId;
    /**
     * videoStudyRate is an int with no range check, so it accepts any value, including negatives.
     */
    public int videoStudyRate;

    public int getChapterId() {
        return chapterId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public long getLastStudyTime() {
        return lastStudyTime;
    }

    public int getLength() {
        return length;
    }

    public String getMasteryRateStr() {
        return masteryRateStr;
    }

    public int getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public int getObjType() {
        return objType;
    }

    public String getPakurl() {
        return pakurl;
    }

    public long getPathId() {
        return pathId;
    }

    public int getPlanDetailId() {
        return planDetailId;
    }

    public int getProductId() {
        return productId;
    }

    public List<Long> getQuestionList() {
        return questionList;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public CSProResourceLiveInfo getResourceLive() {
        return resourceLive;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getSize() {
        return size;
    }

    public int getSort() {
        return sort;
    }

    public int getStage() {
        return stage;
    }

    public int getStudyMethod() {
        return studyMethod;
    }

    public int getUserAnswerId() {
        return userAnswerId;
    }

    public int getVideoStudyRate() {
        return videoStudyRate;
    }

    public boolean isIsJoinToday() {
        return isJoinToday;
    }

    public boolean isIsRevise() {
        return isRevise;
    }

    public boolean isJoinToday() {
        return joinToday;
    }

    public boolean isRevise() {
        return revise;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsJoinToday(boolean isJoinToday) {
        this.isJoinToday = isJoinToday;
    }

    public void setIsRevise(boolean isRevise) {
        this.isRevise = isRevise;
    }

    public void setJoinToday(boolean joinToday) {
        this.joinToday = joinToday;
    }

    public void setLastStudyTime(long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMasteryRateStr(String masteryRateStr) {
        this.masteryRateStr = masteryRateStr;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setPakurl(String pakurl) {
        this.pakurl = pakurl;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setPlanDetailId(int planDetailId) {
        this.planDetailId = planDetailId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuestionList(List<Long> questionList) {
        this.questionList = questionList;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    /**
     * Stores the given object itself, so later changes to it are seen through this item.
     */
    public void setResourceLive(CSProResourceLiveInfo resourceLive) {
        this.resourceLive = resourceLive;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setRevise(boolean revise) {
        this.revise = revise;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStudyMethod(int studyMethod) {
        this.studyMethod = studyMethod;
    }

    public void setUserAnswerId(int userAnswerId) {
        this.userAnswerId = userAnswerId;
    }

    public void setVideoStudyRate(int videoStudyRate) {
        this.videoStudyRate = videoStudyRate;
    }

    /**
     * Static nested class, so instances hold no reference to an outer item and can be built on
     * their own. Its times, dates and delete flag are Strings, and it adds creator, updater,
     * school ids, remarks, a SQL text and a new-record flag that CSProResourceLiveInfo lacks; the
     * two types share the names startTime and endTime but not their types.
     */
    public static class ResourceLiveBean {

        public int categoryId;
        public int createBy;
        public String createDate;
        /**
         * delFlag is a String, not a boolean, so its values are compared as text.
         */
        public String delFlag;
        public String endTime;
        public int fileResourceId;
        public int firstCategory;
        public int id;
        public String ip;
        /**
         * Read through isIsNewRecord, following the same doubled-prefix pattern as the outer
         * class.
         */
        public boolean isNewRecord;
        public int liveClsId;
        public int liveLessonId;
        public String playbackResIds;
        public String remarks;
        /**
         * schId and topSchId are separate ints; neither is derived from the other here.
         */
        public int schId;
        public int secondCategory;
        /**
         * sqlStr is plain text carried as data; nothing in this class runs or inspects it.
         */
        public String sqlStr;
        public String startTime;
        public int teacherId;
        public String teacherName;
        public String title;
        public int topSchId;
        public int updateBy;
        public String updateDate;

        public int getCategoryId() {
            return categoryId;
        }

        public int getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getFileResourceId() {
            return fileResourceId;
        }

        public int getFirstCategory() {
            return firstCategory;
        }

        public int getId() {
            return id;
        }

        public String getIp() {
            return ip;
        }

        public int getLiveClsId() {
            return liveClsId;
        }

        public int getLiveLessonId() {
            return liveLessonId;
        }

        public String getPlaybackResIds() {
            return playbackResIds;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getSchId() {
            return schId;
        }

        public int getSecondCategory() {
            return secondCategory;
        }

        public String getSqlStr() {
            return sqlStr;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTitle() {
            return title;
        }

        public int getTopSchId() {
            return topSchId;
        }

        public int getUpdateBy() {
            return updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFileResourceId(int fileResourceId) {
            this.fileResourceId = fileResourceId;
        }

        public void setFirstCategory(int firstCategory) {
            this.firstCategory = firstCategory;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public void setLiveClsId(int liveClsId) {
            this.liveClsId = liveClsId;
        }

        public void setLiveLessonId(int liveLessonId) {
            this.liveLessonId = liveLessonId;
        }

        public void setPlaybackResIds(String playbackResIds) {
            this.playbackResIds = playbackResIds;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSchId(int schId) {
            this.schId = schId;
        }

        public void setSecondCategory(int secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setSqlStr(String sqlStr) {
            this.sqlStr = sqlStr;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopSchId(int topSchId) {
            this.topSchId = topSchId;
        }

        public void setUpdateBy(int updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
