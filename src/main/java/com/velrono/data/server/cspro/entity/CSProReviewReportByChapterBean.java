/*
 * Carries one chapter's study summary as int counts, rates, durations and ids, plus a tree of
 * knowledge nodes in knowledgeGraphVoList. Each node holds a children list of its own type, so the
 * tree can nest to any depth. A node's place among its siblings is not derived from any list. The
 * code that builds the tree has to set position and brotherSize, and isFirstChild, isLastChild and
 * isOnlyOneChild read only those two fields.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProReviewReportByChapterBean {
    /**
     * 本章掌握知识点个数
     */
    public int masteryKnowledgeCount;

    /**
     * 本章知识点未掌握数量
     */
    public int notMasteredKnowledgeCount;

    /**
     * 本章知识点总数
     */
    public int totalKnowledgeCount;

    /**
     * 本章知识点掌握率
     */
    public int masteryKnowledgeRate;

    /**
     * 本章未复习知识点总数
     */
    public int notStudyKnowledgeCount;

    /**
     * 提升的知识点个数
     */
    public int improvingKnowledgeCount;

    /**
     * 章节ID
     */
    public int chapterId;

    /**
     * 本章学习时长
     */
    public int studyLength;

    /**
     * 本章作业数量
     */
    public int homeworkCount;

    /**
     * 本章作业正确率
     */
    public int homeworkAccuracy;

    /**
     * 本章作业完成率
     */
    public int homeworkFinishRate;

    /**
     * These four ids are stored and returned unchanged, with no validation.
     */
    public int categoryId;

    public int goodsId;

    public int productId;

    public int uid;

    /**
     * This is the top level of the knowledge tree. It is null until set, and each element may hold
     * further levels in its children field.
     */
    public List<KnowledgeGraphVoListBean> knowledgeGraphVoList;

    public int getCategoryId() {
        return categoryId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getHomeworkAccuracy() {
        return homeworkAccuracy;
    }

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public int getHomeworkFinishRate() {
        return homeworkFinishRate;
    }

    public int getImprovingKnowledgeCount() {
        return improvingKnowledgeCount;
    }

    public List<KnowledgeGraphVoListBean> getKnowledgeGraphVoList() {
        return knowledgeGraphVoList;
    }

    public int getMasteryKnowledgeCount() {
        return masteryKnowledgeCount;
    }

    public int getMasteryKnowledgeRate() {
        return masteryKnowledgeRate;
    }

    public int getNotMasteredKnowledgeCount() {
        return notMasteredKnowledgeCount;
    }

    public int getNotStudyKnowledgeCount() {
        return notStudyKnowledgeCount;
    }

    public int getProductId() {
        return productId;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public int getUid() {
        return uid;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHomeworkAccuracy(int homeworkAccuracy) {
        this.homeworkAccuracy = homeworkAccuracy;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    public void setHomeworkFinishRate(int homeworkFinishRate) {
        this.homeworkFinishRate = homeworkFinishRate;
    }

    public void setImprovingKnowledgeCount(int improvingKnowledgeCount) {
        this.improvingKnowledgeCount = improvingKnowledgeCount;
    }

    public void setKnowledgeGraphVoList(List<KnowledgeGraphVoListBean> knowledgeGraphVoList) {
        this.knowledgeGraphVoList = knowledgeGraphVoList;
    }

    public void setMasteryKnowledgeCount(int masteryKnowledgeCount) {
        this.masteryKnowledgeCount = masteryKnowledgeCount;
    }

    public void setMasteryKnowledgeRate(int masteryKnowledgeRate) {
        this.masteryKnowledgeRate = masteryKnowledgeRate;
    }

    public void setNotMasteredKnowledgeCount(int notMasteredKnowledgeCount) {
        this.notMasteredKnowledgeCount = notMasteredKnowledgeCount;
    }

    public void setNotStudyKnowledgeCount(int notStudyKnowledgeCount) {
        this.notStudyKnowledgeCount = notStudyKnowledgeCount;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * The same type serves every level of the tree, so a node is a leaf only in that its children
     * list is empty or null.
     */
    public static class KnowledgeGraphVoListBean {
        /**
         * 知识点ID
         */
        public int id;

        /**
         * 知识点名称
         */
        public String name;

        /**
         * 知识点掌握状态
         */
        public String masteryStatus;

        public int categoryId;
        public int uid;
        public int type;
        /**
         * Setting this list does not update position or brotherSize on the child nodes. Any code
         * that reorders, adds or removes children must refresh those two fields on each sibling.
         */
        public List<KnowledgeGraphVoListBean> children;

        // Index among siblings (-1 when unset) and number of siblings
        public int position = -1;
        /**
         * For example, in a group of three siblings brotherSize is 3 and position runs 0, 1, 2.
         */
        public int brotherSize;

        public int getBrotherSize() {
            return brotherSize;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public List<KnowledgeGraphVoListBean> getChildren() {
            return children;
        }

        public int getId() {
            return id;
        }

        public String getMasteryStatus() {
            return masteryStatus;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        /**
         * This is true only when position is exactly 0, so a node whose position was never set
         * keeps -1 and does not count as first.
         */
        public boolean isFirstChild() {
            return position == 0;
        }

        /**
         * For brotherSize 3 this holds only at position 2. If both fields are left at their
         * defaults, -1 equals 0 minus 1, so an unset node also counts as last.
         */
        public boolean isLastChild() {
            return position == brotherSize - 1;
        }

        /**
         * A node that passes this test also passes isFirstChild and isLastChild, so callers that
         * branch on these cases should test this one first.
         */
        public boolean isOnlyOneChild() {
            return position == 0 && brotherSize == 1;
        }

        public void setBrotherSize(int brotherSize) {
            this.brotherSize = brotherSize;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setChildren(List<KnowledgeGraphVoListBean> children) {
            this.children = children;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMasteryStatus(String masteryStatus) {
            this.masteryStatus = masteryStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Neither this setter nor setBrotherSize checks the range. Any position other than
         * brotherSize minus 1 makes isLastChild false, including one past the end.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
