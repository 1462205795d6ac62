/*
 * Wraps a server reply whose data is a nested TargetBean of daily and overall study figures. Every
 * figure in the bean is a plain int, with matching getters and setters and no derived values. Any
 * ratio, such as knowledge points done against the daily target or study length against its
 * target, has to be computed by the caller from the paired fields. Flags such as
 * isExcludedCategory stay raw ints, with no boolean helper.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * CSProTargetRes
 */
public class CSProTargetRes extends BaseRes {

    /**
     * 返回参数 data
     */
    public TargetBean data;

    /**
     * Returns the nested bean as stored. Nothing here creates one, so it stays null unless it is
     * set or filled in from a reply.
     */
    public TargetBean getData() {
        return data;
    }

    public void setData(TargetBean data) {
        this.data = data;
    }


    /**
     * 返回数据对象
     */
    public static class TargetBean {
        /**
         * <p>
         * 平均学习时长
         */
        public int avgStudyLength;

        /**
         * <p>
         * 连续打卡天数
         */
        public int continuousStudyDays;

        /**
         * <p>
         * 当日完成知识点总数 /  当日目标知识点总数
         */
        public int finishKnowledgeCount;

        /**
         * <p>
         * 是否学的是排除类目
         */
        public int isExcludedCategory;

        /**
         * <p>
         * 精选通过率百分比
         */
        public int passRate;

        /**
         * <p>
         * 今日学习时长
         */
        public int studyLength;

        /**
         * <p>
         * 当日目标知识点总数
         */
        public int targetKnowledgeCount;

        /**
         * <p>
         * 今日目标学习时长
         */
        public int targetStudyLength;

        /**
         * <p>
         * 目标完成知识点总数
         */
        public int totalFinishKnowledgeCount;

        /**
         * <p>
         * 总知识点数量
         */
        public int totalKnowledgeCount;

        /**
         * <p>
         * 总学习时长
         */
        public int totalStudyLength;

        /**
         * <p>
         * 总目标学习时长
         */
        public int totalTargetStudyLength;

        /**
         * Returned as stored. No averaging happens here, so the value is whatever the reply or the
         * setter supplied.
         */
        public int getAvgStudyLength() {
            return avgStudyLength;
        }

        public int getContinuousStudyDays() {
            return continuousStudyDays;
        }

        /**
         * Only the finished count comes back here, not a ratio. To show progress, divide it by
         * getTargetKnowledgeCount yourself, and guard against a target of 0 before dividing.
         */
        public int getFinishKnowledgeCount() {
            return finishKnowledgeCount;
        }

        /**
         * The raw int flag is returned as is. Callers decide which value means excluded, since no
         * helper maps it to a boolean.
         */
        public int getIsExcludedCategory() {
            return isExcludedCategory;
        }

        /**
         * A whole-number percentage with no scaling, so 85 stands for 85 percent. Because it is an
         * int, fractions of a percent are lost.
         */
        public int getPassRate() {
            return passRate;
        }

        public int getStudyLength() {
            return studyLength;
        }

        public int getTargetKnowledgeCount() {
            return targetKnowledgeCount;
        }

        public int getTargetStudyLength() {
            return targetStudyLength;
        }

        public int getTotalFinishKnowledgeCount() {
            return totalFinishKnowledgeCount;
        }

        public int getTotalKnowledgeCount() {
            return totalKnowledgeCount;
        }

        /**
         * Pairs with getTotalTargetStudyLength. As with the daily pair, any ratio between them has
         * to be computed by the caller, guarding against a zero target.
         */
        public int getTotalStudyLength() {
            return totalStudyLength;
        }

        public int getTotalTargetStudyLength() {
            return totalTargetStudyLength;
        }

        public void setAvgStudyLength(int avgStudyLength) {
            this.avgStudyLength = avgStudyLength;
        }

        public void setContinuousStudyDays(int continuousStudyDays) {
            this.continuousStudyDays = continuousStudyDays;
        }

        public void setFinishKnowledgeCount(int finishKnowledgeCount) {
            this.finishKnowledgeCount = finishKnowledgeCount;
        }

        public void setIsExcludedCategory(int isExcludedCategory) {
            this.isExcludedCategory = isExcludedCategory;
        }

        public void setPassRate(int passRate) {
            this.passRate = passRate;
        }

        public void setStudyLength(int studyLength) {
            this.studyLength = studyLength;
        }

        public void setTargetKnowledgeCount(int targetKnowledgeCount) {
            this.targetKnowledgeCount = targetKnowledgeCount;
        }

        public void setTargetStudyLength(int targetStudyLength) {
            this.targetStudyLength = targetStudyLength;
        }

        public void setTotalFinishKnowledgeCount(int totalFinishKnowledgeCount) {
            this.totalFinishKnowledgeCount = totalFinishKnowledgeCount;
        }

        public void setTotalKnowledgeCount(int totalKnowledgeCount) {
            this.totalKnowledgeCount = totalKnowledgeCount;
        }

        public void setTotalStudyLength(int totalStudyLength) {
            this.totalStudyLength = totalStudyLength;
        }

        public void setTotalTargetStudyLength(int totalTargetStudyLength) {
            this.totalTargetStudyLength = totalTargetStudyLength;
        }
    }
}
