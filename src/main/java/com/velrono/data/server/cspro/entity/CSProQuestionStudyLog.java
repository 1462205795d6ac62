/*
 * Groups the answer records for one question resource: ids for the answer, knowledge category,
 * product and resource, the resource and view types, and a list of per-question entries. Each
 * nested QuestionStudyLog holds a question id, the chosen answers as strings, start and end times
 * as text, and a topic id.
 */
package com.velrono.data.server.cspro.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the material log it is not Serializable; it carries only public fields and accessors.
 */
public class CSProQuestionStudyLog {

    /**
     * answerId:答案id
     */
    public long answerId;

    /**
     * categoryId:知识点类别id
     */
    public long categoryId;

    /**
     * logs:做题记录
     */
    public List<QuestionStudyLog> logs;

    /**
     * productId:产品id
     */
    public long productId;

    /**
     * resourceId:资源id
     */
    public int resourceId;

    /**
     * resourceType:资源类型
     */
    public int resourceType;

    /**
     * type:查看类型
     * */
    public int type;

    public long getAnswerId() {
        return answerId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public List<QuestionStudyLog> getLogs() {
        return logs;
    }

    public long getProductId() {
        return productId;
    }

    /**
     * Holds only int-range values, unlike the long ids beside it.
     */
    public int getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getType() {
        return type;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here; it
     * stays null when nothing was set.
     */
    public void setLogs(List<QuestionStudyLog> logs) {
        this.logs = logs;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class QuestionStudyLog {
        public List<String> answer;
        public String  endTime;
        public long qid;
        public String  startTime;
        /**
         * Gson maps this field to the JSON key topic_id regardless of its Java name; the other
         * fields carry no such annotation.
         */
        @SerializedName("topic_id")
        public long topicId;

        public List<String> getAnswer() {
            return answer;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getQid() {
            return qid;
        }

        public String getStartTime() {
            return startTime;
        }

        public long getTopicId() {
            return topicId;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setQid(long qid) {
            this.qid = qid;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }
    }
}
