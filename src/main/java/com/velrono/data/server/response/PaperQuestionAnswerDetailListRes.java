/*
 * Holds a PaperQuestionAnswerDetailList, a userAnswerId and a CSProReviewReportByChapterBean.
 * Unlike most response types here it does not extend BaseRes, and only the report bean has
 * accessors.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList;

public class PaperQuestionAnswerDetailListRes {

    public PaperQuestionAnswerDetailList data;
    public long userAnswerId;
    public CSProReviewReportByChapterBean reportByChapterBean;

    public CSProReviewReportByChapterBean getReportByChapterBean() {
        return reportByChapterBean;
    }

    public void setReportByChapterBean(CSProReviewReportByChapterBean reportByChapterBean) {
        this.reportByChapterBean = reportByChapterBean;
    }
}
