/*
 * Carries one question's result: its id, the count of right answers, a nickname and preformatted
 * rank text. The presenter passes all four straight to its view's showResult.
 */
package f.j.c.p.e.answer.event;

import f.j.c.m.b.BaseEvent;

public class AnswerResultEvent extends BaseEvent {
    public long questionId;
    public long rightCount;
    public String nickName;
    public String rankText;

    public AnswerResultEvent(long questionId, long rightCount, String nickName, String rankText) {
        this.questionId = questionId;
        this.rightCount = rightCount;
        this.nickName = nickName;
        this.rankText = rankText;
    }

    public String getRankText() {
        return rankText;
    }

    public String getNickName() {
        return nickName;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getRightCount() {
        return rightCount;
    }
}
