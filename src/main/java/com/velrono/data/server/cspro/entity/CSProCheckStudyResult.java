/*
 * Parcelable result of a study-progress check, made of nine int fields whose names mark states
 * such as knowledge left, base stage or first visit. writeToParcel and the Parcel constructor move
 * the nine ints in one fixed order, and CREATOR lets Android rebuild the object from that stream.
 */
package com.velrono.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 试课营vip接口校验学习进度接口返回所有学习进度的Model类
 */

public class CSProCheckStudyResult implements Parcelable {
    public int flag;
    /**
     * This flag and the six after it start at -1, while flag and hasQuestions start at 0, so an
     * unset value reads differently from field to field; any value the Parcel constructor or a
     * setter stores replaces the default.
     */
    public int hasKnowledgeLeft = -1; //是否有知识点剩余
    public int hasStudyPathWithChapter = -1; //是否配置过章阶段
    public int isAllMaster = -1; //是否全学完了
    public int isBaseStage = -1; //是否在基础阶段
    public int isFirstStudy = -1; //是否第一次进入
    public int isReviewed = -1; //是否在复盘阶段
    public int isSkipped = -1; //是否跳过测试
    public int hasQuestions; // 是否有真题的扩展字段 1有 2没有

    /**
     * Leaves every field at its declared default.
     */
    public CSProCheckStudyResult() {
    }

    public int getFlag() {
        return flag;
    }

    public int getHasKnowledgeLeft() {
        return hasKnowledgeLeft;
    }

    public int getHasQuestions() {
        return hasQuestions;
    }

    public int getHasStudyPathWithChapter() {
        return hasStudyPathWithChapter;
    }

    public int getIsAllMaster() {
        return isAllMaster;
    }

    public int getIsBaseStage() {
        return isBaseStage;
    }

    public int getIsFirstStudy() {
        return isFirstStudy;
    }

    public int getIsReviewed() {
        return isReviewed;
    }

    public int getIsSkipped() {
        return isSkipped;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHasKnowledgeLeft(int hasKnowledgeLeft) {
        this.hasKnowledgeLeft = hasKnowledgeLeft;
    }

    public void setHasQuestions(int hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    public void setHasStudyPathWithChapter(int hasStudyPathWithChapter) {
        this.hasStudyPathWithChapter = hasStudyPathWithChapter;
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

    public void setIsReviewed(int isReviewed) {
        this.isReviewed = isReviewed;
    }

    public void setIsSkipped(int isSkipped) {
        this.isSkipped = isSkipped;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nine ints in the exact order the Parcel constructor reads them. A Parcel
        // stores no field names, so adding or moving one field on only one side shifts every later
        // value into the wrong field.
        dest.writeInt(this.flag);
        dest.writeInt(this.hasKnowledgeLeft);
        dest.writeInt(this.hasStudyPathWithChapter);
        dest.writeInt(this.isAllMaster);
        dest.writeInt(this.isBaseStage);
        dest.writeInt(this.isFirstStudy);
        dest.writeInt(this.isReviewed);
        dest.writeInt(this.isSkipped);
        dest.writeInt(this.hasQuestions);
    }

    /**
     * Reads the ints back in writeToParcel's order; if the writer put hasQuestions before
     * isSkipped, this reader would store hasQuestions in isSkipped.
     */
    public CSProCheckStudyResult(Parcel in) {
        this.flag = in.readInt();
        this.hasKnowledgeLeft = in.readInt();
        this.hasStudyPathWithChapter = in.readInt();
        this.isAllMaster = in.readInt();
        this.isBaseStage = in.readInt();
        this.isFirstStudy = in.readInt();
        this.isReviewed = in.readInt();
        this.isSkipped = in.readInt();
        this.hasQuestions = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero tells Android the flattened form holds no file descriptors.
        return 0;
    }

    public static final Creator<CSProCheckStudyResult> CREATOR = new Creator<CSProCheckStudyResult>() {
        @Override
        public CSProCheckStudyResult createFromParcel(Parcel source) {
            return new CSProCheckStudyResult(source);
        }

        @Override
        public CSProCheckStudyResult[] newArray(int size) {
            return new CSProCheckStudyResult[size];
        }
    };
}
