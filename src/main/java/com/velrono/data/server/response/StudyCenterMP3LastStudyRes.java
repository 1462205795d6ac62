/*
 * Defines a response whose data is typed as StudyCenterMP3LessonRes.StudyProgressLogDTO. The
 * nested LastStudyRes is a separate class declared here with its own fields. LastStudyRes holds
 * playback and progress fields, each bound to a key by @SerializedName, with plain getters and
 * setters. Every number and flag in it is boxed, so an omitted field stays null instead of
 * defaulting to 0 or false, and callers must check for null before unboxing.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 获取mp3 最后状态信息接口
 */
public class StudyCenterMP3LastStudyRes extends BaseRes {
    /**
     * The field's type is declared in StudyCenterMP3LessonRes, so a change to that class changes
     * what this response holds.
     */
    public StudyCenterMP3LessonRes.StudyProgressLogDTO data;

    /**
     * A static nested class, so it can be created and parsed without an instance of the outer
     * response.
     */
    public static class LastStudyRes {

        /**
         * Boxed Integer, so comparing two values with == checks identity rather than value; use
         * equals or unbox after a null check.
         */
        @SerializedName("startPosition")
        public Integer startPosition;
        @SerializedName("goodsId")
        public Integer goodsId;
        @SerializedName("tutorType")
        public Integer tutorType;
        /**
         * Kept as a String, so no date parsing or time zone handling happens in this class.
         */
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("platForm")
        public String platForm;
        @SerializedName("appid")
        public String appid;
        @SerializedName("ip")
        public String ip;
        /**
         * id is a String while uid, lessonId, goodsId, categoryId and productId are Integer, so
         * this key must be compared as text.
         */
        @SerializedName("id")
        public String id;
        @SerializedName("uid")
        public Integer uid;
        @SerializedName("lessonId")
        public Integer lessonId;
        @SerializedName("categoryId")
        public Integer categoryId;
        /**
         * A Boolean with three states: true, false, or null when unset. An if (finish) on null
         * throws NullPointerException while unboxing, so Boolean.TRUE.equals(finish) is the
         * null-tolerant test.
         */
        @SerializedName("finish")
        public Boolean finish;
        @SerializedName("length")
        public Integer length;
        @SerializedName("secondCategory")
        public Integer secondCategory;
        @SerializedName("audioDuration")
        public Integer audioDuration;
        @SerializedName("audioSrc")
        public Integer audioSrc;
        @SerializedName("audioPosition")
        public Integer audioPosition;
        /**
         * The status key maps to the field statusX, so its value is reached only through
         * getStatusX and setStatusX; the class has no getStatus.
         */
        @SerializedName("status")
        public Integer statusX;
        @SerializedName("productId")
        public Integer productId;
        @SerializedName("type")
        public Integer type;

        public String getAppid() {
            return appid;
        }

        public Integer getAudioDuration() {
            return audioDuration;
        }

        public Integer getAudioPosition() {
            return audioPosition;
        }

        public Integer getAudioSrc() {
            return audioSrc;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public Boolean getFinish() {
            return finish;
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getIp() {
            return ip;
        }

        public Integer getLength() {
            return length;
        }

        public Integer getLessonId() {
            return lessonId;
        }

        public String getPlatForm() {
            return platForm;
        }

        public Integer getProductId() {
            return productId;
        }

        public Integer getSecondCategory() {
            return secondCategory;
        }

        public Integer getStartPosition() {
            return startPosition;
        }

        public String getStartTime() {
            return startTime;
        }

        public Integer getStatusX() {
            return statusX;
        }

        public Integer getTutorType() {
            return tutorType;
        }

        public Integer getType() {
            return type;
        }

        public Integer getUid() {
            return uid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setAudioDuration(Integer audioDuration) {
            this.audioDuration = audioDuration;
        }

        public void setAudioPosition(Integer audioPosition) {
            this.audioPosition = audioPosition;
        }

        public void setAudioSrc(Integer audioSrc) {
            this.audioSrc = audioSrc;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setFinish(Boolean finish) {
            this.finish = finish;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setLength(Integer length) {
            this.length = length;
        }

        public void setLessonId(Integer lessonId) {
            this.lessonId = lessonId;
        }

        public void setPlatForm(String platForm) {
            this.platForm = platForm;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setSecondCategory(Integer secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setStartPosition(Integer startPosition) {
            this.startPosition = startPosition;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Writes the field behind the status key; Gson would write that same key under this value
         * when serializing.
         */
        public void setStatusX(Integer statusX) {
            this.statusX = statusX;
        }

        public void setTutorType(Integer tutorType) {
            this.tutorType = tutorType;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }
    }

}
