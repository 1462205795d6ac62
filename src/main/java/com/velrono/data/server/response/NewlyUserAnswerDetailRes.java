/*
 * Models an answer-detail response: data is a list of per-question records, and each record nests
 * a list of detail entries with their own answers. Every field is bound to a snake_case key by
 * @SerializedName. The Java names can therefore change without affecting parsing, but the key
 * strings must match the payload exactly. Most ids are long, while tuid, isRight and state are int
 * and score is double. The types offer only plain getters and setters.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class NewlyUserAnswerDetailRes extends BaseRes {

    /**
     * The key equals the field name, so the annotation only matters if the field is renamed; it
     * keeps the key fixed at data.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("id")
        public long id;
        /**
         * Held as an int, which accepts numeric values; Gson's default boolean handling rejects
         * numbers, so changing this type to boolean would make numeric input fail to parse.
         */
        @SerializedName("is_right")
        public int isRight;
        @SerializedName("question_id")
        public long questionId;
        /**
         * A double, so fractional values such as 2.5 keep their fraction; an absent key leaves
         * 0.0.
         */
        @SerializedName("score")
        public double score;
        @SerializedName("state")
        public int state;
        /**
         * tuid is an int while uid is a long, so a tuid above 2147483647 cannot be held here and
         * would not parse.
         */
        @SerializedName("tuid")
        public int tuid;
        @SerializedName("uid")
        public long uid;
        @SerializedName("user_homework_id")
        public long userHomeworkId;
        /**
         * No initializer, so the list stays null until parsing or setAnswerDetail assigns it;
         * iterate it only after a null check.
         */
        @SerializedName("answer_detail")
        public List<AnswerDetailBean> answerDetail;

        public List<AnswerDetailBean> getAnswerDetail() {
            return answerDetail;
        }

        public long getId() {
            return id;
        }

        public int getIsRight() {
            return isRight;
        }

        public long getQuestionId() {
            return questionId;
        }

        public double getScore() {
            return score;
        }

        public int getState() {
            return state;
        }

        public int getTuid() {
            return tuid;
        }

        public long getUid() {
            return uid;
        }

        public long getUserHomeworkId() {
            return userHomeworkId;
        }

        public void setAnswerDetail(List<AnswerDetailBean> answerDetail) {
            this.answerDetail = answerDetail;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTuid(int tuid) {
            this.tuid = tuid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUserHomeworkId(long userHomeworkId) {
            this.userHomeworkId = userHomeworkId;
        }

        /**
         * Each detail entry repeats the record's id, question, user, homework, score and
         * correctness fields. It adds the answer text, an answer list and two more ids, sumId and
         * topicId.
         */
        public static class AnswerDetailBean {

            /**
             * answerStr and the answer list are read from separate keys, and nothing here keeps
             * the string and the list consistent with each other.
             */
            @SerializedName("answer_str")
            public String answerStr;
            @SerializedName("id")
            public long id;
            @SerializedName("is_right")
            public int isRight;
            @SerializedName("question_id")
            public long questionId;
            @SerializedName("score")
            public double score;
            @SerializedName("sum_id")
            public long sumId;
            @SerializedName("topic_id")
            public long topicId;
            @SerializedName("tuid")
            public int tuid;
            @SerializedName("uid")
            public long uid;
            @SerializedName("user_homework_id")
            public long userHomeworkId;
            /**
             * Null when the key is absent and empty when the payload sends an empty array, so the
             * two cases can be told apart.
             */
            @SerializedName("answer")
            public List<String> answer;

            public List<String> getAnswer() {
                return answer;
            }

            public String getAnswerStr() {
                return answerStr;
            }

            public long getId() {
                return id;
            }

            public int getIsRight() {
                return isRight;
            }

            public long getQuestionId() {
                return questionId;
            }

            public double getScore() {
                return score;
            }

            public long getSumId() {
                return sumId;
            }

            public long getTopicId() {
                return topicId;
            }

            public int getTuid() {
                return tuid;
            }

            public long getUid() {
                return uid;
            }

            public long getUserHomeworkId() {
                return userHomeworkId;
            }

            public void setAnswer(List<String> answer) {
                this.answer = answer;
            }

            public void setAnswerStr(String answerStr) {
                this.answerStr = answerStr;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public void setQuestionId(long questionId) {
                this.questionId = questionId;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setSumId(long sumId) {
                this.sumId = sumId;
            }

            public void setTopicId(long topicId) {
                this.topicId = topicId;
            }

            public void setTuid(int tuid) {
                this.tuid = tuid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public void setUserHomeworkId(long userHomeworkId) {
                this.userHomeworkId = userHomeworkId;
            }
        }
    }
}
