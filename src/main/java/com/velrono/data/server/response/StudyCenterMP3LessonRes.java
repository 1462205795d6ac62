/*
 * Describes a JSON reply that Gson parses into a list of audio lessons, each with file links,
 * teacher and product images, text and an optional nested study progress record. Gson fills the
 * public fields directly through their @SerializedName keys, and the getters and setters give
 * other code a second way to reach the same fields. The only logic is isValidMP3Lesson, which
 * checks the lesson's status value. The Integer and Boolean fields stay null when the reply leaves
 * out their key, so callers must check them before unboxing.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class StudyCenterMP3LessonRes extends BaseRes {

    /**
     * Lessons from the reply's data key, in the order of the JSON array; the field stays null when
     * the reply has no data key.
     */
    public List<AudioLesson> data;


    /**
     * One lesson entry. Every field except contentHtml is bound to a fixed JSON key, so renaming a
     * Java field does not change which key it reads.
     */
    public static class AudioLesson {

        @SerializedName("downloadUrl")
        public String downloadUrl;
        @SerializedName("duration")
        public Integer duration;
        @SerializedName("fileResourceId")
        public Integer fileResourceId;
        @SerializedName("fileResourceUrl")
        public String fileResourceUrl;
        @SerializedName("id")
        public Integer id;
        @SerializedName("idx")
        public Integer idx;
        @SerializedName("isShow")
        public Integer isShow;
        @SerializedName("fileResourceUseType")
        public Integer fileResourceUseType;
        @SerializedName("productId")
        public Integer productId;
        @SerializedName("productPic")
        public String productPic;
        /**
         * The JSON key status is stored in statusX, so code and JSON use different names for this
         * value; isValidMP3Lesson reads this field.
         */
        @SerializedName("status")
        public Integer statusX;
        @SerializedName("teacherBigPic")
        public String teacherBigPic;
        @SerializedName("teacherName")
        public String teacherName;
        @SerializedName("teacherPic")
        public String teacherPic;
        /**
         * Nested progress record; it is null when the lesson in the reply has no studyProgressLog
         * object.
         */
        @SerializedName("studyProgressLog")
        public StudyProgressLogDTO studyProgressLog;
        @SerializedName("manuscript")
        public String manuscript;
        @SerializedName("title")
        public String title;
        public String contentHtml;

        public String getContentHtml() {
            return contentHtml;
        }

        public void setContentHtml(String contentHtml) {
            this.contentHtml = contentHtml;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public Integer getFileResourceId() {
            return fileResourceId;
        }

        public void setFileResourceId(Integer fileResourceId) {
            this.fileResourceId = fileResourceId;
        }

        public String getFileResourceUrl() {
            return fileResourceUrl;
        }

        public void setFileResourceUrl(String fileResourceUrl) {
            this.fileResourceUrl = fileResourceUrl;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getIdx() {
            return idx;
        }

        public void setIdx(Integer idx) {
            this.idx = idx;
        }

        public Integer getIsShow() {
            return isShow;
        }

        public void setIsShow(Integer isShow) {
            this.isShow = isShow;
        }

        public Integer getFileResourceUseType() {
            return fileResourceUseType;
        }

        public void setFileResourceUseType(Integer fileResourceUseType) {
            this.fileResourceUseType = fileResourceUseType;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        /**
         * Returns the raw status, which can be null. isValidMP3Lesson handles the null case, but
         * code that unboxes this value directly does not.
         */
        public Integer getStatusX() {
            return statusX;
        }

        public void setStatusX(Integer statusX) {
            this.statusX = statusX;
        }

        public String getTeacherBigPic() {
            return teacherBigPic;
        }

        public void setTeacherBigPic(String teacherBigPic) {
            this.teacherBigPic = teacherBigPic;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public void setTeacherPic(String teacherPic) {
            this.teacherPic = teacherPic;
        }

        public StudyProgressLogDTO getStudyProgressLog() {
            return studyProgressLog;
        }

        public void setStudyProgressLog(StudyProgressLogDTO studyProgressLog) {
            this.studyProgressLog = studyProgressLog;
        }

        public String getManuscript() {
            return manuscript;
        }

        public void setManuscript(String manuscript) {
            this.manuscript = manuscript;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns true only when statusX holds exactly 3. For example, status 3 gives true, status
         * 2 gives false, and a missing status gives false.
         */
        public boolean isValidMP3Lesson() {
            // This null check must come first, because the comparison below unboxes statusX and
            // would throw NullPointerException on a missing status.
            if (statusX == null) {
                return false;
            }
            // Comparing an Integer with an int literal unboxes it and compares numbers rather than
            // references, so the result does not depend on Integer caching.
            return statusX == 3;
        }
    }

    /**
     * Progress record for one lesson, read from the lesson's studyProgressLog object. Its id is a
     * String, while AudioLesson.id is an Integer, so the two ids cannot be compared without
     * converting one of them.
     */
    public static class StudyProgressLogDTO {

        @SerializedName("appid")
        public String appid;
        @SerializedName("audioDuration")
        public Integer audioDuration;
        @SerializedName("audioPosition")
        public Integer audioPosition;
        @SerializedName("audioSrc")
        public Integer audioSrc;
        @SerializedName("categoryId")
        public Integer categoryId;
        /**
         * Boxed Boolean, so it holds true, false, or null when the key is absent; using
         * getFinish() directly as an if condition throws on null.
         */
        @SerializedName("finish")
        public Boolean finish;
        @SerializedName("goodsId")
        public Integer goodsId;
        @SerializedName("id")
        public String id;
        @SerializedName("ip")
        public String ip;
        @SerializedName("length")
        public Integer length;
        @SerializedName("lessonId")
        public Integer lessonId;
        @SerializedName("platForm")
        public String platForm;
        @SerializedName("productId")
        public Integer productId;
        @SerializedName("secondCategory")
        public Integer secondCategory;
        @SerializedName("startPosition")
        public Integer startPosition;
        @SerializedName("startTime")
        public String startTime;
        /**
         * As in AudioLesson, the JSON key status is mapped to statusX, but this class has no
         * helper that interprets the value.
         */
        @SerializedName("status")
        public Integer statusX;
        @SerializedName("tutorType")
        public Integer tutorType;
        @SerializedName("type")
        public Integer type;
        @SerializedName("uid")
        public Integer uid;
        @SerializedName("validLength")
        public Integer validLength;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public Integer getAudioDuration() {
            return audioDuration;
        }

        public void setAudioDuration(Integer audioDuration) {
            this.audioDuration = audioDuration;
        }

        public Integer getAudioPosition() {
            return audioPosition;
        }

        public void setAudioPosition(Integer audioPosition) {
            this.audioPosition = audioPosition;
        }

        public Integer getAudioSrc() {
            return audioSrc;
        }

        public void setAudioSrc(Integer audioSrc) {
            this.audioSrc = audioSrc;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public Boolean getFinish() {
            return finish;
        }

        public void setFinish(Boolean finish) {
            this.finish = finish;
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public Integer getLength() {
            return length;
        }

        public void setLength(Integer length) {
            this.length = length;
        }

        public Integer getLessonId() {
            return lessonId;
        }

        public void setLessonId(Integer lessonId) {
            this.lessonId = lessonId;
        }

        public String getPlatForm() {
            return platForm;
        }

        public void setPlatForm(String platForm) {
            this.platForm = platForm;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public Integer getSecondCategory() {
            return secondCategory;
        }

        public void setSecondCategory(Integer secondCategory) {
            this.secondCategory = secondCategory;
        }

        public Integer getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(Integer startPosition) {
            this.startPosition = startPosition;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public Integer getStatusX() {
            return statusX;
        }

        public void setStatusX(Integer statusX) {
            this.statusX = statusX;
        }

        public Integer getTutorType() {
            return tutorType;
        }

        public void setTutorType(Integer tutorType) {
            this.tutorType = tutorType;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getValidLength() {
            return validLength;
        }

        public void setValidLength(Integer validLength) {
            this.validLength = validLength;
        }
    }
}
