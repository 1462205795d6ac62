/*
 * Holds one study-time record for a resource: which product, resource and category it belongs to,
 * where in the module it was opened, the review plan date, when study started and how long it
 * lasted. It is a plain Serializable holder with public fields and matching accessors, so callers
 * can fill it either way.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field makes previously serialized instances unreadable.
 */
public class CSProMaterialDPLog implements Serializable {

    /**
     * cateoryId：考点id
     */
    public long cateoryId;

    /**
     * pathSource：模块来源
     */
    public int pathSource;

    /**
     * 复习时间
     */
    public String planDate;

    /**
     * productId：商品id
     */
    public long productId;

    /**
     * resourceId：资源id
     */
    public long resourceId;

    /**
     * resourceType：资源类型（5为引导讲义、6为问题资源、1为视频、8为直播）
     */
    public int resourceType;

    /**
     * 学习起始时间
     */
    public long startTime;

    /**
     * 学习时长
     */
    public long studyLength;

    public long getCateoryId() {
        return cateoryId;
    }

    public int getPathSource() {
        return pathSource;
    }

    public String getPlanDate() {
        return planDate;
    }

    public long getProductId() {
        return productId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStudyLength() {
        return studyLength;
    }

    public void setCateoryId(long cateoryId) {
        this.cateoryId = cateoryId;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    /**
     * planDate is kept as free text; nothing here parses or validates it.
     */
    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStudyLength(long studyLength) {
        this.studyLength = studyLength;
    }
}
