/*
 * Groups a study method string with a list of CSProSelfTskItemBean results, accessed through plain
 * getters and setters that do no copying or checks.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProSelfTskBean {
    public String studyMethod;
    public List<CSProSelfTskItemBean> result;

    public List<CSProSelfTskItemBean> getResult() {
        return result;
    }

    public String getStudyMethod() {
        return studyMethod;
    }

    public void setResult(List<CSProSelfTskItemBean> result) {
        this.result = result;
    }

    public void setStudyMethod(String studyMethod) {
        this.studyMethod = studyMethod;
    }
}
