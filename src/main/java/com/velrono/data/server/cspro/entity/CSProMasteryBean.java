/*
 * Plain data holder for one knowledge point's mastery: the rate as both an int and text, the study
 * length, two last-study-time strings, and the linked resource id with its video study rate. No
 * method converts between the paired fields.
 */
package com.velrono.data.server.cspro.entity;

public class CSProMasteryBean {
    public int knowledgeId; //知识点id
    public int masteryRate; //掌握率
    /**
     * Kept separately from masteryRate; setting either leaves the other unchanged, so both need
     * setting when both are shown.
     */
    public String masteryRateStr; //掌握率
    public int studyLength; //学习时长
    /**
     * Another time string next to lastStudyTime; nothing here derives one from the other.
     */
    public String lastStudyTimeStr;
    public String lastStudyTime; //最后一次答题时间
    /**
     * resourceId and videoStudyRate are tied to knowledgeId only by sitting in the same object.
     */
    public int resourceId; //知识点对应的资源id
    public int videoStudyRate; //知识点对应的视频学习率

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public String getLastStudyTime() {
        return lastStudyTime;
    }

    public String getLastStudyTimeStr() {
        return lastStudyTimeStr;
    }

    public int getMasteryRate() {
        return masteryRate;
    }

    public String getMasteryRateStr() {
        return masteryRateStr;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public int getVideoStudyRate() {
        return videoStudyRate;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setLastStudyTime(String lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public void setLastStudyTimeStr(String lastStudyTimeStr) {
        this.lastStudyTimeStr = lastStudyTimeStr;
    }

    public void setMasteryRate(int masteryRate) {
        this.masteryRate = masteryRate;
    }

    public void setMasteryRateStr(String masteryRateStr) {
        this.masteryRateStr = masteryRateStr;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public void setVideoStudyRate(int videoStudyRate) {
        this.videoStudyRate = videoStudyRate;
    }
}
