/*
 * Groups a category id with the two responses that belong to it, a study report and a category
 * response, so they can be passed around as one value. It has plain getters and setters and no
 * logic. Any field may stay null or 0 until it is set.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.cspro.response.CSProCategoryRes;
import com.velrono.data.server.response.StudyReportBeanRes;

public class StudyReportModel {
    public long categoryId;
    public StudyReportBeanRes studyReportBeanRes;
    public CSProCategoryRes csProCategoryRes;

    public long getCategoryId() {
        return categoryId;
    }

    public CSProCategoryRes getCsProCategoryRes() {
        return csProCategoryRes;
    }

    public StudyReportBeanRes getStudyReportBeanRes() {
        return studyReportBeanRes;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCsProCategoryRes(CSProCategoryRes csProCategoryRes) {
        this.csProCategoryRes = csProCategoryRes;
    }

    public void setStudyReportBeanRes(StudyReportBeanRes studyReportBeanRes) {
        this.studyReportBeanRes = studyReportBeanRes;
    }
}
