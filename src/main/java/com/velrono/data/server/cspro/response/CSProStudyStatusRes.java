/*
 * Wraps a server reply whose data is a nested StudyStatusBean of daily counts and integer flags.
 * The bean turns those raw ints into boolean checks. hasStudy and isMore count as set only when
 * they equal 1. Completion is judged by comparing finishCount with totalCount.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * StudyStatusRes
 */
public class CSProStudyStatusRes extends BaseRes {

    /**
     * 返回参数 data
     */
    public StudyStatusBean data;

    public StudyStatusBean getData() {
        return data;
    }

    public void setData(StudyStatusBean data) {
        this.data = data;
    }


    /**
     * 返回数据对象
     */
    public static class StudyStatusBean {
        /**
         * 完成总数 有效范围 [1,totalCount) 0 没有任务 不显示 =totalCount 完成 显示  [totalCount,\9已经完成\9]
         */
        public int finishCount;

        /**
         * 是否开启过每日任务 1 是
         */
        public int hasStudy;

        /**
         * 是否还有更多任务 1 有 0 没有
         */
        public int isMore;

        /**
         * 完成百分比
         */
        public String percent;

        /**
         * 今日总数
         */
        public int totalCount;

        /**
         * True when today has at least one task, or when isMore reports more. For example,
         * totalCount 0 with isMore 1 returns true, while both at 0 return false.
         */
        public boolean canStudy() {
            return totalCount > 0 || isMore();
        }

        public int getFinishCount() {
            return finishCount;
        }

        public int getHasStudy() {
            return hasStudy;
        }

        public int getIsMore() {
            return isMore;
        }

        public String getPercent() {
            return percent;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Any value other than exactly 1, such as 0 or 2, counts as not started.
         */
        public boolean hasStartStudy() {
            return hasStudy == 1;
        }

        /**
         * Requires a positive total, so 0 of 0 is not finished. 5 of 5 is finished, but 6 of 5 is
         * not, because the check is exact equality.
         */
        public boolean isFinished() {
            return totalCount > 0 && finishCount == totalCount;
        }

        /**
         * Uses the same rule as hasStartStudy: only the value 1 means more tasks. The field of the
         * same name stays the raw int.
         */
        public boolean isMore() {
            return isMore == 1;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public void setHasStudy(int hasStudy) {
            this.hasStudy = hasStudy;
        }

        public void setIsMore(int isMore) {
            this.isMore = isMore;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
