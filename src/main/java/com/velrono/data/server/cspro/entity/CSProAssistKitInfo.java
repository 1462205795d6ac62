/*
 * Serializable bundle for one combined knowledge point: its id, its name and the list of related
 * resources.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 学习辅助工具相关题目、视频、音频
 */

public class CSProAssistKitInfo implements Serializable {
    public int combinationKnowledgeId;
    public String knowledgeName;
    public List<CSProResource> resourceList;

    public int getCombinationKnowledgeId() {
        return combinationKnowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object and by
     * anything serialized from it later.
     */
    public List<CSProResource> getResourceList() {
        return resourceList;
    }

    public void setCombinationKnowledgeId(int combinationKnowledgeId) {
        this.combinationKnowledgeId = combinationKnowledgeId;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setResourceList(List<CSProResource> resourceList) {
        this.resourceList = resourceList;
    }
}
