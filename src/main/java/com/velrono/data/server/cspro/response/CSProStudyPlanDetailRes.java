/*
 * Represents a study-plan-detail response whose data is a list of StudyPlanDetail items. Each item
 * carries resource, chapter, progress, homework and question fields. Many fields are tied to JSON
 * keys with Gson's SerializedName, while the rest rely on Gson matching the field name unless a
 * naming policy changes that. Fields such as materialDownloadFilePath, isPast and isFuture have no
 * annotation but do have setters. The boolean helpers at the end map int codes on resourceType,
 * isComplete and studyMethod to yes-or-no answers without changing state.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProResourceLiveInfo;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyPlanDetailRes extends BaseRes {


    /**
     * Null until assigned, and held by reference.
     */
    public List<StudyPlanDetail> data;

    public List<StudyPlanDetail> getData() {
        return data;
    }

    public void setData(List<StudyPlanDetail> data) {
        this.data = data;
    }

    /**
     * One entry of the plan detail list. Each annotated name here matches its field name, except
     * isAddToToDay, whose JSON key is isJoinToday.
     */
    public static class StudyPlanDetail {

        @SerializedName("chapterId")
        public long chapterId;
        @SerializedName("chapterName")
        public String chapterName;
        public long estimateTime;
        public int fileResourceId;
        public String fileResourceName;
        public long fileResourceSize;
        public String fileResourceUrl;
        @SerializedName("isComplete")
        public int isComplete;
        public long lastStudyTime;
        @SerializedName("length")
        public long length;
        @SerializedName("masteryRate")
        public int masteryRate;
        public String masteryRateStr;
        @SerializedName("objId")
        public long objId;
        @SerializedName("objName")
        public String objName;
        @SerializedName("objType")
        public int objType;
        @SerializedName("pakurl")
        public String pakurl;
        public long pathId;
        @SerializedName("planDetailId")
        public long planDetailId;
        @SerializedName("resourceId")
        public long resourceId;
        @SerializedName("resourceType")
        public int resourceType;
        @SerializedName("revise")
        public boolean revise;
        @SerializedName("size")
        public long size;
        @SerializedName("sort")
        public int sort;

        /**
         * Nested object that stays null when not set, so callers must check before reading it.
         */
        public CSProResourceLiveInfo resourceLive;

        public CSProResourceLiveInfo getResourceLive() {
            return resourceLive;
        }

        public void setResourceLive(CSProResourceLiveInfo resourceLive) {
            this.resourceLive = resourceLive;
        }

        /**
         * quesitonIds and questionList are two separate lists with separate accessors; setting one
         * leaves the other unchanged.
         */
        public List<Long> quesitonIds;

        /**
         * stage, isPast and isFuture carry no annotation and have their own setters; none of the
         * helper methods below reads them.
         */
        public int stage;
        public boolean isPast;
        public boolean isFuture;

        /**
         * Gson fills this boolean from the JSON key isJoinToday, so the field can be renamed
         * freely, but changing the annotation changes which key is read. Here the value is a
         * boolean, while StudyPathBean keeps isJoinToday as an int.
         */
        @SerializedName("isJoinToday")
        public boolean isAddToToDay;

        public boolean isAddToToDay() {
            return isAddToToDay;
        }

        public void setIsAddToToDay(boolean addToToDay) {
            isAddToToDay = addToToDay;
        }

        public boolean isPast() {
            return isPast;
        }

        public void setPast(boolean past) {
            isPast = past;
        }

        public boolean isFuture() {
            return isFuture;
        }

        public void setFuture(boolean future) {
            isFuture = future;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        @SerializedName("videoStudyRate")
        public int videoStudyRate;

        /**
         * hasHomeWork is a flag and homeworkStatus an int code; no method here keeps the two
         * consistent.
         */
        public boolean hasHomeWork;
        @SerializedName("homeworkStatus")
        public int homeworkStatus;
        @SerializedName("userAnswerId")
        public long userAnswerId;

        /**
         * hasQuestions is a separate flag. It is not derived from whether quesitonIds or
         * questionList is empty.
         */
        public boolean hasQuestions;

        public List<Long> questionList;

        //实际下载文件
        public String materialDownloadFilePath = null;
        /**
         * Has no annotation and no getter here. isChapterSummaryOrTest below reads it.
         */
        public int studyMethod;

        public String getMaterialDownloadFilePath() {
            return materialDownloadFilePath;
        }

        public void setMaterialDownloadFilePath(String materialDownloadFilePath) {
            this.materialDownloadFilePath = materialDownloadFilePath;
        }

        public long getChapterId() {
            return chapterId;
        }

        public void setChapterId(long chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public long getEstimateTime() {
            return estimateTime;
        }

        public void setEstimateTime(long estimateTime) {
            this.estimateTime = estimateTime;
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

        public long getFileResourceSize() {
            return fileResourceSize;
        }

        public void setFileResourceSize(long fileResourceSize) {
            this.fileResourceSize = fileResourceSize;
        }

        public String getFileResourceUrl() {
            return fileResourceUrl;
        }

        public void setFileResourceUrl(String fileResourceUrl) {
            this.fileResourceUrl = fileResourceUrl;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public long getLastStudyTime() {
            return lastStudyTime;
        }

        public void setLastStudyTime(long lastStudyTime) {
            this.lastStudyTime = lastStudyTime;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public int getMasteryRate() {
            return masteryRate;
        }

        public void setMasteryRate(int masteryRate) {
            this.masteryRate = masteryRate;
        }

        public String getMasteryRateStr() {
            return masteryRateStr;
        }

        public void setMasteryRateStr(String masteryRateStr) {
            this.masteryRateStr = masteryRateStr;
        }

        public long getObjId() {
            return objId;
        }

        public void setObjId(long objId) {
            this.objId = objId;
        }

        public String getObjName() {
            return objName;
        }

        public void setObjName(String objName) {
            this.objName = objName;
        }

        public int getObjType() {
            return objType;
        }

        public void setObjType(int objType) {
            this.objType = objType;
        }

        public String getPakurl() {
            return pakurl;
        }

        public void setPakurl(String pakurl) {
            this.pakurl = pakurl;
        }

        public long getPathId() {
            return pathId;
        }

        public void setPathId(long pathId) {
            this.pathId = pathId;
        }

        public long getPlanDetailId() {
            return planDetailId;
        }

        public void setPlanDetailId(long planDetailId) {
            this.planDetailId = planDetailId;
        }

        public List<Long> getQuesitonIds() {
            return quesitonIds;
        }

        public void setQuesitonIds(List<Long> quesitonIds) {
            this.quesitonIds = quesitonIds;
        }

        public List<Long> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<Long> questionList) {
            this.questionList = questionList;
        }

        public long getResourceId() {
            return resourceId;
        }

        public void setResourceId(long resourceId) {
            this.resourceId = resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public boolean isHasHomeWork() {
            return hasHomeWork;
        }

        public void setHasHomeWork(boolean hasHomeWork) {
            this.hasHomeWork = hasHomeWork;
        }

        public long getUserAnswerId() {
            return userAnswerId;
        }

        public void setUserAnswerId(long userAnswerId) {
            this.userAnswerId = userAnswerId;
        }

        public boolean isHasQuestions() {
            return hasQuestions;
        }

        public void setHasQuestions(boolean hasQuestions) {
            this.hasQuestions = hasQuestions;
        }

        public boolean isRevise() {
            return revise;
        }

        public void setRevise(boolean revise) {
            this.revise = revise;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getVideoStudyRate() {
            return videoStudyRate;
        }

        public void setVideoStudyRate(int videoStudyRate) {
            this.videoStudyRate = videoStudyRate;
        }

        public int getHomeworkStatus() {
            return homeworkStatus;
        }

        public void setHomeworkStatus(int homeworkStatus) {
            this.homeworkStatus = homeworkStatus;
        }

        public boolean isLiveType() {
            // Each type check compares resourceType with fixed codes. The codes do not overlap, so
            // at most one of isLiveType, isVideoType and isPaperType is true for any item.
            return resourceType == 8;
        }

        public boolean isVideoType() {
            return resourceType == 1;
        }

        public boolean isPaperType() {
            // Two codes count here: resourceType 3 and resourceType 7 both give true.
            return resourceType == 3 ||
                    resourceType == 7;
        }

        public boolean isComplete() {
            // Only 1 means complete, so the default 0 left by a missing isComplete key gives
            // false.
            return isComplete == 1;
        }

        //章节小结、章节自测
        public boolean isChapterSummaryOrTest() {
            // studyMethod 3 or 18 gives true; every other value, including the default 0, gives
            // false.
            return studyMethod == 3 ||
                    studyMethod == 18;
        }
    }


}
