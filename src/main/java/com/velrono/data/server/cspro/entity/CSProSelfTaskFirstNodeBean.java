/*
 * Pairs a study method string with a selfTaskType int for a single node.
 */
package com.velrono.data.server.cspro.entity;

public class CSProSelfTaskFirstNodeBean {
    public int selfTaskType;
    public String studyMethod;

    /**
     * Takes studyMethod first and the type second, the reverse of the field order. There is no
     * no-argument constructor, so every caller must supply both values.
     */
    public CSProSelfTaskFirstNodeBean(String studyMethod, int selfTaskType) {
        this.studyMethod = studyMethod;
        this.selfTaskType = selfTaskType;
    }

    public int getSelfTaskType() {
        return selfTaskType;
    }

    public String getStudyMethod() {
        return studyMethod;
    }

    public void setSelfTaskType(int selfTaskType) {
        this.selfTaskType = selfTaskType;
    }

    public void setStudyMethod(String studyMethod) {
        this.studyMethod = studyMethod;
    }
}
