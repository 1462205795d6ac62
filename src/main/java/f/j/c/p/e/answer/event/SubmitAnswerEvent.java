/*
 * Posted by the answer card dialog when the user submits: it holds the question id, the question
 * type and an answer string that the dialog has already checked is not empty.
 */
package f.j.c.p.e.answer.event;

import app.live.model.QuestionType;
import f.j.c.m.b.BaseEvent;

public class SubmitAnswerEvent extends BaseEvent {
    public long questionId;

    public QuestionType questionType;

    public String answer;

    public SubmitAnswerEvent(long questionId, QuestionType questionType, String answer) {
        this.questionId = questionId;
        this.questionType = questionType;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public long getQuestionId() {
        return questionId;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }
}
