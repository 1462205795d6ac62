/*
 * Extends BaseRes with data holding one TeachingFileResourcesDTO borrowed from
 * SCCourseDownloadListRes, so it parses with the same keys as a teaching-file list entry.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCFileResourceRes extends BaseRes {
    public SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO data;

    public SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO getData() {
        return data;
    }

    public void setData(SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO data) {
        this.data = data;
    }
}
