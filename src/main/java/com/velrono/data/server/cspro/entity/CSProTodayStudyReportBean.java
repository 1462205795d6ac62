/*
 * Holds one study report as plain data, with public fields and getters and setters that read and
 * write them unchanged. The rate fields and the four knowledge lists are set independently, so
 * nothing here keeps a rate in step with the size of any list. Int fields read as 0 and list and
 * string fields read as null until a setter or a deserializer fills them.
 */
package com.velrono.data.server.cspro.entity;

import android.util.Pair;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every field, the list contents included, goes into the serialized
 * form.
 */
public class CSProTodayStudyReportBean implements Serializable {

    public int category;

    public int fileCount;

    public int goodsId;

    public int homeworkQuestionCount;

    /**
     * The getters and setters for the knowledge lists store and return the same list reference, so
     * a caller that changes a returned list changes the list held by this report.
     */
    public List<CSProReportKnowledge> improvingList;

    /**
     * Rates are plain ints with no range check; a report that was never filled reads 0 for each
     * rate.
     */
    public int improvingRate;

    public List<CSProReportKnowledge> masteryList;

    public int masteryRate;

    public int notMasteredRate;

    public List<CSProReportKnowledge> notMasteryList;

    public List<CSProReportKnowledge> notStudyList;

    public int notStudyRate;

    public int paperCount;

    public int productId;

    /**
     * Each android.util.Pair holds boxed Integers in first and second, so either may be null, and
     * unboxing a null throws NullPointerException.
     */
    public List<Pair<Integer, Integer>> showTypeList;

    public int studyLength;

    /**
     * Null until set; no default text is supplied.
     */
    public String suggestion;

    /**
     * Stored independently of the lists above and never recomputed from them.
     */
    public int totalKnowledgeCount;

    public int uid;

    public int videoCount;

    public int getCategory() {
        return category;
    }

    public int getFileCount() {
        return fileCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getHomeworkQuestionCount() {
        return homeworkQuestionCount;
    }

    public List<CSProReportKnowledge> getImprovingList() {
        return improvingList;
    }

    public int getImprovingRate() {
        return improvingRate;
    }

    public List<CSProReportKnowledge> getMasteryList() {
        return masteryList;
    }

    public int getMasteryRate() {
        return masteryRate;
    }

    public int getNotMasteredRate() {
        return notMasteredRate;
    }

    public List<CSProReportKnowledge> getNotMasteryList() {
        return notMasteryList;
    }

    public List<CSProReportKnowledge> getNotStudyList() {
        return notStudyList;
    }

    public int getNotStudyRate() {
        return notStudyRate;
    }

    public int getPaperCount() {
        return paperCount;
    }

    public int getProductId() {
        return productId;
    }

    /**
     * Returns the stored list itself and not a copy, so the list may be null.
     */
    public List<Pair<Integer, Integer>> getShowTypeList() {
        return showTypeList;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public int getUid() {
        return uid;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHomeworkQuestionCount(int homeworkQuestionCount) {
        this.homeworkQuestionCount = homeworkQuestionCount;
    }

    public void setImprovingList(List<CSProReportKnowledge> improvingList) {
        this.improvingList = improvingList;
    }

    public void setImprovingRate(int improvingRate) {
        this.improvingRate = improvingRate;
    }

    public void setMasteryList(List<CSProReportKnowledge> masteryList) {
        this.masteryList = masteryList;
    }

    public void setMasteryRate(int masteryRate) {
        this.masteryRate = masteryRate;
    }

    public void setNotMasteredRate(int notMasteredRate) {
        this.notMasteredRate = notMasteredRate;
    }

    public void setNotMasteryList(List<CSProReportKnowledge> notMasteryList) {
        this.notMasteryList = notMasteryList;
    }

    public void setNotStudyList(List<CSProReportKnowledge> notStudyList) {
        this.notStudyList = notStudyList;
    }

    public void setNotStudyRate(int notStudyRate) {
        this.notStudyRate = notStudyRate;
    }

    public void setPaperCount(int paperCount) {
        this.paperCount = paperCount;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setShowTypeList(List<Pair<Integer, Integer>> showTypeList) {
        this.showTypeList = showTypeList;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
