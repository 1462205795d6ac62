/*
 * Describes a homework question set read from JSON: its metadata, a list of topics each with
 * options, analysis and answer data, plus an optional video and a time limit. Snake_case server
 * keys are mapped onto camelCase fields with SerializedName, and Expose marks extra fields such as
 * LyricLine lists, answer details and the user's answer. TYPE_ constants give the question type
 * numbers 0 through 6 that qType and Topic.qtype can be compared with.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.gson.DoubleSkipAnnotation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.lyric.LyricLine;

import java.io.Serializable;
import java.util.List;

public class Homework implements Serializable {

    public final static int TYPE_SINGLE_CHOICE = 0;// 单选题
    public final static int TYPE_MULTI_CHOICE = 1;// 多选题
    public final static int TYPE_COMPLEX_CHOICE = 2;// 不定项
    public final static int TYPE_JUDE_ANSWER = 3;// 判断题
    public final static int TYPE_FILL_ANSWER = 4;// 填空题
    public final static int TYPE_SHORT_ANSWER = 5;// 简答题
    public final static int TYPE_CASE_ANSWER = 6;// 案例分析

    public long id;
    @SerializedName("update_date")
    public long updateDate;
    @SerializedName("create_date")
    public long createDate;

    @SerializedName("create_by")
    public long createBy;
    @SerializedName("update_by")
    public long updateBy;
    @SerializedName("category_id")
    public long categoryId;

    public String seq;
    public String content;
    public double score;
    public int state;
    /**
     * Read from qtype; the nested Topic uses a field literally named qtype with no annotation, so
     * both read the same JSON key by different routes.
     */
    @SerializedName("qtype")
    public int qType;
    public int qlevel;
    public String title;
    @SerializedName("is_multi")
    public int isMulti;
    @SerializedName("sch_id")
    public long schoolId;
    @SerializedName("first_category")
    public long firstCategory;
    @SerializedName("second_category")
    public long secondCategory;

    @SerializedName("topic_list")
    public List<Topic> topicList;
    public List<QuestionKnowledge> knowledges;
    /**
     * Expose only takes effect on a Gson instance built with excludeFieldsWithoutExposeAnnotation,
     * where unannotated fields like id and title would be skipped; on a default instance the
     * annotation changes nothing.
     */
    @Expose
    public List<LyricLine> contentHtmlElements;
    @Expose
    @DoubleSkipAnnotation
    public HomeworkVideo video;
    @SerializedName("limit_time")
    public int limitTime;

    @Override
    public String toString() {
        // Delegates to Object.toString, so the result is the class name and hash code, not the
        // field contents.
        return super.toString();
    }

    public static class Topic implements Serializable {
        public long id;
        public String seq;
        public String content;
        public double score;

        @SerializedName("q_id")
        public long qId;
        public int qtype;
        @SerializedName("answer_text")
        public String answerText;
        @SerializedName("answer_option")
        public String answerOption;
        @SerializedName("answer_pic")
        public String answerPic;

        @SerializedName("analysis_text")
        public String analysisText;
        @SerializedName("analysis_pic")
        public String analysisPic;
        @SerializedName("text_analyze")
        public String textAnalyze;

        /**
         * Unlike the outer class, these timestamps carry no SerializedName, so their JSON keys are
         * the field names under the Gson naming policy in use.
         */
        public long updateDate;
        public long createDate;
        public long createBy;
        public long updateBy;
        public long startTime;
        public long endTime;

        @SerializedName("option_list")
        public List<Option> optionList;
        @Expose
        public List<LyricLine> contentHtmlElements;
        @Expose
        public List<LyricLine> analysisHtmlElements;

        @SerializedName("permutation_index")
        public int permutationIndex;   // 随机数（随机题目顺序）

        @Expose
        public QuestionAnswerDetail questionAnswerDetail;

        @Expose
        public AnswerDetail answerDetail;
        @Expose
        public HomeworkAnswer userAnswer;

        public int getPermutationIndex() {
            return permutationIndex;
        }

        public void setPermutationIndex(int permutationIndex) {
            this.permutationIndex = permutationIndex;
        }

        @Expose
        public long dbId;
    }

    public static class Option implements Serializable {
        public long id;
        public String seq;
        public String content;
        @SerializedName("t_id")
        public long tid;
        @SerializedName("score_prop")
        public double scoreProp;
        @Expose
        public List<LyricLine> contentHtmlElements;
        @Expose
        public List<String> pic;
    }

    public static class HomeworkVideo implements Serializable {
        public String url;
        public String name;
        @SerializedName("res_id")
        public int resId;
    }
}
