/*
 * Models one server reply: a BaseRes whose data field holds a list of stage entries. Each entry
 * carries a product id, a stage number and name, and the list of study path items for that stage.
 * Each @SerializedName annotation ties a field to the exact JSON key Gson reads and writes, so a
 * field can be renamed in Java without changing the wire format. The getters and setters read and
 * write the same public fields, so code may use either with the same effect.
 */
package com.velrono.data.server.cspro.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * The list of stages sits in data, next to whatever fields BaseRes declares.
 */
public class CSProDownloadVideoRes extends BaseRes {


    /**
     * Has no annotation, so under Gson's default naming it maps to the JSON key "data". It stays
     * null when the key is absent or null, so callers must check before iterating.
     */
    public List<Details> data;

    public List<Details> getData() {
        return data;
    }

    public void setData(List<Details> data) {
        this.data = data;
    }

    /**
     * One stage of a product. The list of path items it owns is kept apart from the stage's own
     * fields, so nothing here checks that the items share this entry's product or stage.
     */
    public static class Details{

        /**
         * Boxed Integer rather than int, so a missing or null key leaves null instead of 0, and
         * unboxing it without a check throws a NullPointerException.
         */
        @SerializedName("productId")
        public Integer productId;
        @SerializedName("stage")
        public Integer stage;
        @SerializedName("stageName")
        public String stageName;
        /**
         * Item order follows the JSON array. Elements are not sorted by their sort field here, so
         * any ordering must be done by the caller.
         */
        @SerializedName("studyPathList")
        public List<StudyPathListDTO> studyPathList;

        public Integer getProductId() {
            return this.productId;
        }

        public Integer getStage() {
            return this.stage;
        }

        public String getStageName() {
            return this.stageName;
        }

        public List<StudyPathListDTO> getStudyPathList() {
            return this.studyPathList;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setStage(Integer stage) {
            this.stage = stage;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setStudyPathList(List<StudyPathListDTO> studyPathList) {
            this.studyPathList = studyPathList;
        }

        /**
         * One item in a stage's study path. Fields typed Object take whatever Gson builds for the
         * JSON value, while typed fields must match their JSON type or parsing fails.
         */
        public static class StudyPathListDTO {
            /**
             * With Gson's default handling of Object, a JSON number such as 12 arrives as the
             * Double 12.0, a string as String, an object as a map and an array as a list. Callers
             * must test the runtime type before casting, and the same holds for every Object field
             * below.
             */
            @SerializedName("chapterId")
            public Object chapterId;
            @SerializedName("chapterName")
            public Object chapterName;
            @SerializedName("comments")
            public Object comments;
            @SerializedName("estimateTime")
            public Object estimateTime;
            @SerializedName("fileResourceId")
            public Object fileResourceId;
            @SerializedName("fileResourceName")
            public Object fileResourceName;
            @SerializedName("fileResourceSize")
            public Object fileResourceSize;
            @SerializedName("fileResourceUrl")
            public Object fileResourceUrl;
            /**
             * Boxed Boolean, so absent means null. Testing it in an if statement unboxes it and
             * throws a NullPointerException when null.
             */
            @SerializedName("hasHomeWork")
            public Boolean hasHomeWork;
            @SerializedName("homeworkStatus")
            public Object homeworkStatus;
            @SerializedName("isComplete")
            public Object isComplete;
            @SerializedName("isJoinToday")
            public Object isJoinToday;
            @SerializedName("lastStudyTime")
            public Object lastStudyTime;
            /**
             * Read from its own key, separate from lastStudyTime above, so the two values are not
             * kept in step by this class.
             */
            @SerializedName("lastStudyTimeStr")
            public String lastStudyTimeStr;
            /**
             * A JSON value with a fraction, such as 3.5, will not fit this Integer and fails
             * parsing. A whole-number value such as 3.0 fits.
             */
            @SerializedName("length")
            public Integer length;
            @SerializedName("live")
            public Boolean live;
            @SerializedName("masteryRate")
            public Object masteryRate;
            @SerializedName("masteryRateStr")
            public Object masteryRateStr;
            @SerializedName("objId")
            public Integer objId;
            @SerializedName("objName")
            public String objName;
            @SerializedName("objType")
            public Object objType;
            @SerializedName("pakurl")
            public String pakurl;
            @SerializedName("paperQuestionNum")
            public Object paperQuestionNum;
            @SerializedName("pathId")
            public Integer pathId;
            @SerializedName("planDetailId")
            public Object planDetailId;
            /**
             * Repeats the productId key of the enclosing Details but is filled independently from
             * the item's own JSON. Changing one does not change the other.
             */
            @SerializedName("productId")
            public Integer productId;
            @SerializedName("questionList")
            public Object questionList;
            @SerializedName("resourceId")
            public Integer resourceId;
            @SerializedName("resourceLive")
            public Object resourceLive;
            @SerializedName("resourceName")
            public String resourceName;
            @SerializedName("resourceType")
            public Integer resourceType;
            @SerializedName("revise")
            public Object revise;
            @SerializedName("size")
            public Integer size;
            @SerializedName("sort")
            public Integer sort;
            /**
             * Like productId, this copy of stage is read per item and is not checked against the
             * enclosing entry's stage.
             */
            @SerializedName("stage")
            public Integer stage;
            @SerializedName("studyMethod")
            public Integer studyMethod;
            @SerializedName("summaryOrTest")
            public Boolean summaryOrTest;
            @SerializedName("userAnswerId")
            public Object userAnswerId;
            /**
             * A separate key from userAnswerId, which is typed Object. Only this one is guaranteed
             * to be a String once parsed.
             */
            @SerializedName("userAnswerIdStr")
            public String userAnswerIdStr;
            @SerializedName("videoStudyRate")
            public Object videoStudyRate;

            /**
             * Each getter returns its field as is, with no conversion or default. An Object getter
             * hands back the Gson-built type described above.
             */
            public Object getChapterId() {
                return this.chapterId;
            }

            public Object getChapterName() {
                return this.chapterName;
            }

            public Object getComments() {
                return this.comments;
            }

            public Object getEstimateTime() {
                return this.estimateTime;
            }

            public Object getFileResourceId() {
                return this.fileResourceId;
            }

            public Object getFileResourceName() {
                return this.fileResourceName;
            }

            public Object getFileResourceSize() {
                return this.fileResourceSize;
            }

            public Object getFileResourceUrl() {
                return this.fileResourceUrl;
            }

            /**
             * Returns the boxed value, so null passes through to the caller unchanged.
             */
            public Boolean getHasHomeWork() {
                return this.hasHomeWork;
            }

            public Object getHomeworkStatus() {
                return this.homeworkStatus;
            }

            public Object getIsComplete() {
                return this.isComplete;
            }

            public Object getIsJoinToday() {
                return this.isJoinToday;
            }

            public Object getLastStudyTime() {
                return this.lastStudyTime;
            }

            public String getLastStudyTimeStr() {
                return this.lastStudyTimeStr;
            }

            public Integer getLength() {
                return this.length;
            }

            public Boolean getLive() {
                return this.live;
            }

            public Object getMasteryRate() {
                return this.masteryRate;
            }

            public Object getMasteryRateStr() {
                return this.masteryRateStr;
            }

            public Integer getObjId() {
                return this.objId;
            }

            public String getObjName() {
                return this.objName;
            }

            public Object getObjType() {
                return this.objType;
            }

            public String getPakurl() {
                return this.pakurl;
            }

            public Object getPaperQuestionNum() {
                return this.paperQuestionNum;
            }

            public Integer getPathId() {
                return this.pathId;
            }

            public Object getPlanDetailId() {
                return this.planDetailId;
            }

            public Integer getProductId() {
                return this.productId;
            }

            public Object getQuestionList() {
                return this.questionList;
            }

            public Integer getResourceId() {
                return this.resourceId;
            }

            public Object getResourceLive() {
                return this.resourceLive;
            }

            public String getResourceName() {
                return this.resourceName;
            }

            public Integer getResourceType() {
                return this.resourceType;
            }

            public Object getRevise() {
                return this.revise;
            }

            public Integer getSize() {
                return this.size;
            }

            public Integer getSort() {
                return this.sort;
            }

            public Integer getStage() {
                return this.stage;
            }

            public Integer getStudyMethod() {
                return this.studyMethod;
            }

            public Boolean getSummaryOrTest() {
                return this.summaryOrTest;
            }

            public Object getUserAnswerId() {
                return this.userAnswerId;
            }

            public String getUserAnswerIdStr() {
                return this.userAnswerIdStr;
            }

            public Object getVideoStudyRate() {
                return this.videoStudyRate;
            }

            /**
             * Each setter stores its argument directly. Null is accepted, and no value is checked
             * or converted.
             */
            public void setChapterId(Object chapterId) {
                this.chapterId = chapterId;
            }

            public void setChapterName(Object chapterName) {
                this.chapterName = chapterName;
            }

            public void setComments(Object comments) {
                this.comments = comments;
            }

            public void setEstimateTime(Object estimateTime) {
                this.estimateTime = estimateTime;
            }

            public void setFileResourceId(Object fileResourceId) {
                this.fileResourceId = fileResourceId;
            }

            public void setFileResourceName(Object fileResourceName) {
                this.fileResourceName = fileResourceName;
            }

            public void setFileResourceSize(Object fileResourceSize) {
                this.fileResourceSize = fileResourceSize;
            }

            public void setFileResourceUrl(Object fileResourceUrl) {
                this.fileResourceUrl = fileResourceUrl;
            }

            public void setHasHomeWork(Boolean hasHomeWork) {
                this.hasHomeWork = hasHomeWork;
            }

            public void setHomeworkStatus(Object homeworkStatus) {
                this.homeworkStatus = homeworkStatus;
            }

            public void setIsComplete(Object isComplete) {
                this.isComplete = isComplete;
            }

            public void setIsJoinToday(Object isJoinToday) {
                this.isJoinToday = isJoinToday;
            }

            public void setLastStudyTime(Object lastStudyTime) {
                this.lastStudyTime = lastStudyTime;
            }

            public void setLastStudyTimeStr(String lastStudyTimeStr) {
                this.lastStudyTimeStr = lastStudyTimeStr;
            }

            public void setLength(Integer length) {
                this.length = length;
            }

            public void setLive(Boolean live) {
                this.live = live;
            }

            public void setMasteryRate(Object masteryRate) {
                this.masteryRate = masteryRate;
            }

            public void setMasteryRateStr(Object masteryRateStr) {
                this.masteryRateStr = masteryRateStr;
            }

            public void setObjId(Integer objId) {
                this.objId = objId;
            }

            public void setObjName(String objName) {
                this.objName = objName;
            }

            public void setObjType(Object objType) {
                this.objType = objType;
            }

            public void setPakurl(String pakurl) {
                this.pakurl = pakurl;
            }

            public void setPaperQuestionNum(Object paperQuestionNum) {
                this.paperQuestionNum = paperQuestionNum;
            }

            public void setPathId(Integer pathId) {
                this.pathId = pathId;
            }

            public void setPlanDetailId(Object planDetailId) {
                this.planDetailId = planDetailId;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public void setQuestionList(Object questionList) {
                this.questionList = questionList;
            }

            public void setResourceId(Integer resourceId) {
                this.resourceId = resourceId;
            }

            public void setResourceLive(Object resourceLive) {
                this.resourceLive = resourceLive;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public void setResourceType(Integer resourceType) {
                this.resourceType = resourceType;
            }

            public void setRevise(Object revise) {
                this.revise = revise;
            }

            public void setSize(Integer size) {
                this.size = size;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setStage(Integer stage) {
                this.stage = stage;
            }

            public void setStudyMethod(Integer studyMethod) {
                this.studyMethod = studyMethod;
            }

            public void setSummaryOrTest(Boolean summaryOrTest) {
                this.summaryOrTest = summaryOrTest;
            }

            public void setUserAnswerId(Object userAnswerId) {
                this.userAnswerId = userAnswerId;
            }

            public void setUserAnswerIdStr(String userAnswerIdStr) {
                this.userAnswerIdStr = userAnswerIdStr;
            }

            public void setVideoStudyRate(Object videoStudyRate) {
                this.videoStudyRate = videoStudyRate;
            }
        }

        /**
         * Carries the same three keys as Details (productId, stage and stageName) but has no study
         * path list. Nothing in this file refers to it.
         */
        public static class StageDTO {

            /**
             * Boxed like the matching Details fields, so an absent key gives null rather than 0.
             */
            @SerializedName("productId")
            public Integer productId;
            @SerializedName("stage")
            public Integer stage;
            @SerializedName("stageName")
            public String stageName;

            public Integer getProductId() {
                return this.productId;
            }

            public Integer getStage() {
                return this.stage;
            }

            public String getStageName() {
                return this.stageName;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public void setStage(Integer stage) {
                this.stage = stage;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }
        }
    }
}
