/*
 * Holds a list of StudyPlan entries. Each has a date string, goods and product ids, stage data,
 * target counts, a lock value and status codes. The helper methods turn status and the two targets
 * into booleans without changing anything.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyPlanRes extends BaseRes {


    public List<StudyPlan> data;

    public List<StudyPlan> getData() {
        return data;
    }

    public void setData(List<StudyPlan> data) {
        this.data = data;
    }

    public static class StudyPlan {
        public static final int NOT_LOCK = 0;

        public String date;
        public int goodsId;
        public int lock;
        public int productId;
        /**
         * status is a single code: isFinishAllTask checks 2 and isRestDay checks 3, so the two can
         * never both be true.
         */
        public int status;
        public int stage;
        public String stageName;
        public int targetKnowledgeCount;
        public int targetLength;
        /**
         * delayStatus has accessors only; no helper here reads it.
         */
        public int delayStatus;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getLock() {
            return lock;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getTargetKnowledgeCount() {
            return targetKnowledgeCount;
        }

        public void setTargetKnowledgeCount(int targetKnowledgeCount) {
            this.targetKnowledgeCount = targetKnowledgeCount;
        }

        public int getTargetLength() {
            return targetLength;
        }

        public void setTargetLength(int targetLength) {
            this.targetLength = targetLength;
        }

        public boolean isUnCompleteStatus() {
            // True only when both targets are 0. Counts 0 and 0 give true, while 0 and 30, or 5
            // and 0, give false.
            return targetKnowledgeCount == 0 && targetLength == 0;
        }

        public boolean isFinishAllTask() {
            return status == 2;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public boolean isRestDay() {
            return status == 3;
        }

        public void setDelayStatus(int delayStatus) {
            this.delayStatus = delayStatus;
        }

        public int getDelayStatus() {
            return delayStatus;
        }
    }
}
