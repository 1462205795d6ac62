/*
 * Holds a paper's answer results read from JSON: per-question answer details and statistics keyed
 * by string, the wrong-question list with knowledge names, summary figures such as beat_rate and
 * usetime, and feedback data. The nested classes use the server's snake_case names as field names,
 * so they need no SerializedName.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.cspro.entity.CSProAssistKitFeedbackBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaperQuestionAnswerDetailList {

    /**
     * Map keys are strings, as JSON object keys are, so a lookup must use the exact key text the
     * server sent.
     */
    public HashMap<String, PaperAnswerDetail> userAnswerDetailList;
    public List<WrongQuestion> wrongQuestionList;
    public HashMap<String, UserQuestionAnswerStatistics> qstatic;
    public AnswerInfo answerInfo;
    public CSProAssistKitFeedbackBean feedback;

    public static class WrongQuestion {
        public long questionId;
        public String knowledgeName;

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }
    }

    public static class PaperAnswerDetail {
        public long id;
        public long paper_id;
        public long question_id;
        public long uid;
        public long tuid;
        public boolean is_do;
        public long user_answer_id;
        public float score;
        public int state;
        public String del_flag;
        public int is_right;
        public boolean is_new_record;
        /**
         * Starts as an empty list, so an instance built in code never holds null here.
         */
        public ArrayList<AnswerDetail> answer_detail = new ArrayList<>();
    }

    public static class AnswerInfo {
        public int beat_rate;
        public int need_consolidation;
        public String report_text;
        public int usetime;
    }

    public static class UserQuestionAnswerStatistics {
        public String right_answer_percent;
        public String wrong_answer_percent;
        public int answer_amount;
        public String del_flag;
        public boolean is_new_record;
    }
}
