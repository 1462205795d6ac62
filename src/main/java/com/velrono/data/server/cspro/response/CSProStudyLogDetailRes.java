/*
 * Models one page of study-log detail. data holds the date groups in list, each pairing a date
 * string with its CSProSelfTskItemBean entries, along with pageSize and total.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProSelfTskItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyLogDetailRes extends BaseRes {

    public StudyLogDetail data;

    public StudyLogDetail getData() {
        return data;
    }

    public void setData(StudyLogDetail data) {
        this.data = data;
    }

    /**
     * Paging fields are primitive ints, so any that are absent read as 0.
     */
    public static class StudyLogDetail {
        public List<StudyLogDetailList> list;
        public int pageSize;
        /**
         * Kept apart from list, so the size of list need not equal total.
         */
        public int total;

        public List<StudyLogDetailList> getList() {
            return list;
        }

        public void setList(List<StudyLogDetailList> list) {
            this.list = list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * The date stays a raw String and is not parsed or checked here.
     */
    public static class StudyLogDetailList {
        public String date;
        public List<CSProSelfTskItemBean> knowledgeList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<CSProSelfTskItemBean> getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(List<CSProSelfTskItemBean> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }
    }

}
