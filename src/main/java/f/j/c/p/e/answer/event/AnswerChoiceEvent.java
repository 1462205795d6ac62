/*
 * Carries the answer a user chose for one question, together with its id and type; the presenter
 * forwards all three values to its view to show the selection.
 */
package f.j.c.p.e.answer.event;

import app.live.model.QuestionType;
import f.j.c.m.b.BaseEvent;

public class AnswerChoiceEvent extends BaseEvent {
    public long questionId;
    public QuestionType questionType;
    public String answer;

    public AnswerChoiceEvent(long id, QuestionType type, String ans) {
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
