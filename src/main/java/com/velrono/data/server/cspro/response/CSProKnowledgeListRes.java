/*
 * Wraps a server reply listing knowledge entries. It reuses KnowledgeListBean, nested inside
 * CSProStudyLogRes, as its element type.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProKnowledgeListRes extends BaseRes {

    /**
     * Shares its element type with SectionBean's knowledge list, so entries from either reply fit
     * the same code.
     */
    public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> data;

    public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> getData() {
        return data;
    }

    public void setData(List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> data) {
        this.data = data;
    }
}
