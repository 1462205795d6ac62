/*
 * Holds a question id, its type and an answer string, all set once in the constructor and read
 * through getters; the fields are also public, so any holder can change them.
 */
package f.j.c.p.e.answer.event;

import app.live.model.QuestionType;
import f.j.c.m.b.BaseEvent;

public class AnswerSelectEvent extends BaseEvent {
    public long questionId;
    public QuestionType questionType;
    public String answer;

    public AnswerSelectEvent(long id, QuestionType type, String ans) {
        questionId = id;
        questionType = type;
        answer = ans;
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
