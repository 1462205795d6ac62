package com.zaltenex.edu.module.answercard.model;

/**
 * One row of an answer or sign-in rank: place, name, right and wrong answers, time.
 */
public class AnswerRankItem {

    public int index;
    public String nickName;
    public int rightCount;
    public int wrongCount;
    public long createTime;
}
