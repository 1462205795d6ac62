/*
 * Collects an evaluation-paper submission: goods and paper ids, a stated question total and the
 * list of Homework answers, plus type and uid. The four annotated fields map to snake_case JSON
 * keys through Gson, while type and uid keep their own field names.
 */
package com.velrono.data.server.cspro.entity;

import com.velrono.data.server.entity.Homework;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 提交试卷请求上传的数据
 */
public class CSProSubmitEvaluatePaperBean implements Serializable {

    @SerializedName("goods_id")
    public long goodsId;
    @SerializedName("paper_id")
    public long paperId;
    /**
     * Stored separately from questionList; nothing checks that it equals the list size, so a total
     * of 20 beside 18 entries is kept as given.
     */
    @SerializedName("question_total")
    public long questionTotal;
    @SerializedName("question_list")
    public List<Homework> questionList;

    public int type;
    public int uid;

    public long getGoodsId() {
        return goodsId;
    }

    public long getPaperId() {
        return paperId;
    }

    public List<Homework> getQuestionList() {
        return questionList;
    }

    public long getQuestionTotal() {
        return questionTotal;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setQuestionList(List<Homework> questionList) {
        this.questionList = questionList;
    }

    public void setQuestionTotal(long questionTotal) {
        this.questionTotal = questionTotal;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
