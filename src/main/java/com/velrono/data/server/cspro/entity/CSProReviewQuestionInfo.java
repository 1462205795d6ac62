/*
 * Holds one review question set as plain data: four int flags, a review id and a list of question
 * ids. Each field has a getter and setter pair that does no checks or conversion.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProReviewQuestionInfo {

    /**
     * The four is-prefixed fields are ints rather than booleans, and this class gives no meaning
     * to particular values.
     */
    public int isAllMaster;
    public int isBaseStage;
    public int isFirstStudy;
    public int isSkipped;
    public int reviewId;
    /**
     * setQuestionIds keeps the caller's list object and getQuestionIds returns that same object,
     * so a null passed in comes back as null.
     */
    public List<Long> questionIds;

    public int getIsAllMaster() {
        return isAllMaster;
    }

    public int getIsBaseStage() {
        return isBaseStage;
    }

    public int getIsFirstStudy() {
        return isFirstStudy;
    }

    public int getIsSkipped() {
        return isSkipped;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setIsAllMaster(int isAllMaster) {
        this.isAllMaster = isAllMaster;
    }

    public void setIsBaseStage(int isBaseStage) {
        this.isBaseStage = isBaseStage;
    }

    public void setIsFirstStudy(int isFirstStudy) {
        this.isFirstStudy = isFirstStudy;
    }

    public void setIsSkipped(int isSkipped) {
        this.isSkipped = isSkipped;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }
}
