/*
 * Holds a review report as a three-level tree. The report has a review id, an optional tip text
 * and two lists of knowledge entries; each entry has a list of resource items; and each resource
 * can point back to its entry through parent. The resource type extends FeedbackManager and
 * reports its resource id as the item id, so code built on that base class keys on resources. All
 * fields are public and mutable, and the accessors only read or write them.
 */
package com.velrono.data.server.cspro.entity;

import app.http.state.FeedbackManager;

import java.util.List;

public class CSProReviewQuestionReport {

    /**
     * hasTip and tips are set separately and nothing here keeps them in step, so tips may hold
     * text while hasTip is false, or the reverse.
     */
    public boolean hasTip;
    public int reviewId;
    public String tips;
    /**
     * Both lists use the same entry type, so an entry's own isMustReview value is never checked
     * against the list it sits in.
     */
    public List<ReviewKnowledgeList> mustReviewList;
    public List<ReviewKnowledgeList> suggestReviewList;

    public List<ReviewKnowledgeList> getMustReviewList() {
        return mustReviewList;
    }

    public int getReviewId() {
        return reviewId;
    }

    public List<ReviewKnowledgeList> getSuggestReviewList() {
        return suggestReviewList;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Because the boolean field is named hasTip, the bean-style getter name becomes isHasTip.
     */
    public boolean isHasTip() {
        return hasTip;
    }

    public void setHasTip(boolean hasTip) {
        this.hasTip = hasTip;
    }

    public void setMustReviewList(List<ReviewKnowledgeList> mustReviewList) {
        this.mustReviewList = mustReviewList;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public void setSuggestReviewList(List<ReviewKnowledgeList> suggestReviewList) {
        this.suggestReviewList = suggestReviewList;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public static class ReviewKnowledgeList {

        /**
         * isMustReview, isTop and masterRate are plain ints, and this class applies no range or
         * meaning to them.
         */
        public int isMustReview;
        public int isTop;
        public int knowledgeGraphId;
        public String knowledgeName;
        public int masterRate;
        /**
         * Adding a resource to this list does not set that resource's parent, so setParent has to
         * be called separately.
         */
        public List<ReviewKnowledge> resourceVos;

        public int getIsMustReview() {
            return isMustReview;
        }

        public int getIsTop() {
            return isTop;
        }

        public int getKnowledgeGraphId() {
            return knowledgeGraphId;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public int getMasterRate() {
            return masterRate;
        }

        public List<ReviewKnowledge> getResourceVos() {
            return resourceVos;
        }

        public void setIsMustReview(int isMustReview) {
            this.isMustReview = isMustReview;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public void setKnowledgeGraphId(int knowledgeGraphId) {
            this.knowledgeGraphId = knowledgeGraphId;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public void setMasterRate(int masterRate) {
            this.masterRate = masterRate;
        }

        public void setResourceVos(List<ReviewKnowledge> resourceVos) {
            this.resourceVos = resourceVos;
        }

        public static class ReviewKnowledge extends FeedbackManager {

            public int homeWorkNum;
            public int minute;
            public int resId;
            public String resName;
            public int type;
            public String typeName;
            /**
             * This is a back-reference to the owning entry, and nothing in this file fills it, so
             * it stays null until setParent is called. Once it is set, it forms a cycle with the
             * entry's resourceVos list.
             */
            public ReviewKnowledgeList parent;

            public int getHomeWorkNum() {
                return homeWorkNum;
            }

            // The resource id serves as the item id
            @Override
            public int getItemId() {
                return resId;
            }

            public int getMinute() {
                return minute;
            }

            public ReviewKnowledgeList getParent() {
                return parent;
            }

            public int getResId() {
                return resId;
            }

            public String getResName() {
                return resName;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setHomeWorkNum(int homeWorkNum) {
                this.homeWorkNum = homeWorkNum;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public void setParent(ReviewKnowledgeList parent) {
                this.parent = parent;
            }

            public void setResId(int resId) {
                this.resId = resId;
            }

            public void setResName(String resName) {
                this.resName = resName;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
