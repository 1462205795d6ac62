package com.zaltenex.edu.module.answercard.model;

import java.util.List;

/**
 * A rank list as the class server sends it, with the user's own row.
 */
public class AnswerRanks {

    public List<AnswerRankItem> questionCardRankLists;
    public AnswerRankItem userRank;
}
