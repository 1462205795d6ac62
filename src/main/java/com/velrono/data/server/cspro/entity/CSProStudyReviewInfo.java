/*
 * Holds one review-planning snapshot for a user and course: identifiers, summary numbers such as
 * homework totals and study length, and four knowledge lists grouped by mastery state. Every field
 * is public and also has a plain getter and setter, so reads and writes through either path reach
 * the same state. No method computes, validates or parses anything.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

/**
 * 描述：复习规划，学习复习的数据-信息实体类
 */
public class CSProStudyReviewInfo {

    /**
     * Kept as the raw string it was given; nothing here parses it or checks its format, so callers
     * that need a real date must convert it themselves.
     */
    public String date;
    public int categoryId;
    public int goodsId;
    public int productId;
    public int uid;
    /**
     * Stored as an int, so any fractional rate must already be rounded or scaled by whoever sets
     * it; the class does not derive it from the counts below.
     */
    public int avgKnowledgeMasteryRate;
    public int homeworkAccuracy;
    public int homeworkCount;
    /**
     * The total and the four per-state counts that follow are set independently and nothing checks
     * that they add up, e.g. a total of 10 with 3, 2, 4 and 0 is simply stored as given.
     */
    public int totalKnowledgeCount;
    public int studyLength;
    public int masteryKnowledgeCount;
    public int notMasteredKnowledgeCount;
    public int notStudyKnowledgeCount;
    public int improvingKnowledgeCount;
    /**
     * Each list pairs with the count field of the same state, but counts are never taken from list
     * sizes, so a count of 5 may sit beside a null or shorter list.
     */
    public List<CSProReportKnowledge> masteryList;
    public List<CSProReportKnowledge> notMasteryList;
    public List<CSProReportKnowledge> notStudyList;
    public List<CSProReportKnowledge> improvingList;
    public String tips;

    public int getAvgKnowledgeMasteryRate() {
        return avgKnowledgeMasteryRate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getDate() {
        return date;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getHomeworkAccuracy() {
        return homeworkAccuracy;
    }

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public int getImprovingKnowledgeCount() {
        return improvingKnowledgeCount;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object; all four list getters work this way and return null if the list was never set.
     */
    public List<CSProReportKnowledge> getImprovingList() {
        return improvingList;
    }

    public int getMasteryKnowledgeCount() {
        return masteryKnowledgeCount;
    }

    public List<CSProReportKnowledge> getMasteryList() {
        return masteryList;
    }

    public int getNotMasteredKnowledgeCount() {
        return notMasteredKnowledgeCount;
    }

    public List<CSProReportKnowledge> getNotMasteryList() {
        return notMasteryList;
    }

    public int getNotStudyKnowledgeCount() {
        return notStudyKnowledgeCount;
    }

    public List<CSProReportKnowledge> getNotStudyList() {
        return notStudyList;
    }

    public int getProductId() {
        return productId;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public String getTips() {
        return tips;
    }

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public int getUid() {
        return uid;
    }

    public void setAvgKnowledgeMasteryRate(int avgKnowledgeMasteryRate) {
        this.avgKnowledgeMasteryRate = avgKnowledgeMasteryRate;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHomeworkAccuracy(int homeworkAccuracy) {
        this.homeworkAccuracy = homeworkAccuracy;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    public void setImprovingKnowledgeCount(int improvingKnowledgeCount) {
        this.improvingKnowledgeCount = improvingKnowledgeCount;
    }

    /**
     * Stores the caller's list by reference without copying, as the other three list setters do.
     */
    public void setImprovingList(List<CSProReportKnowledge> improvingList) {
        this.improvingList = improvingList;
    }

    public void setMasteryKnowledgeCount(int masteryKnowledgeCount) {
        this.masteryKnowledgeCount = masteryKnowledgeCount;
    }

    public void setMasteryList(List<CSProReportKnowledge> masteryList) {
        this.masteryList = masteryList;
    }

    public void setNotMasteredKnowledgeCount(int notMasteredKnowledgeCount) {
        this.notMasteredKnowledgeCount = notMasteredKnowledgeCount;
    }

    public void setNotMasteryList(List<CSProReportKnowledge> notMasteryList) {
        this.notMasteryList = notMasteryList;
    }

    public void setNotStudyKnowledgeCount(int notStudyKnowledgeCount) {
        this.notStudyKnowledgeCount = notStudyKnowledgeCount;
    }

    public void setNotStudyList(List<CSProReportKnowledge> notStudyList) {
        this.notStudyList = notStudyList;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
