/*
 * Serializable request body for knowledge-point feedback, carrying a feedback method code and a
 * knowledge id string. It has only plain accessors, so callers must join several ids into that one
 * string themselves.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;

/**
 * 用于知识点反馈接口的Bean类，包含知识点id和反馈方式
 */

public class CSProAssistKitFeedbackBean implements Serializable {
    public int feedbackMethod; // 反馈方式
    public String knowledgeId; // 知识点id, 多个知识点用逗号隔开

    public int getFeedbackMethod() {
        return feedbackMethod;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setFeedbackMethod(int feedbackMethod) {
        this.feedbackMethod = feedbackMethod;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
