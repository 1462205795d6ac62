/*
 * Announces the active question and its type; in the presenter, this is the one event that first
 * creates the card view before the type is shown.
 */
package f.j.c.p.e.answer.event;

import app.live.model.QuestionType;
import f.j.c.m.b.BaseEvent;

public class AnswerTypeEvent extends BaseEvent {
    public long questionId;
    public QuestionType questionType;

    public AnswerTypeEvent(long id, QuestionType type) {
        questionId = id;
        questionType = type;
    }

    public long getQuestionId() {
        return questionId;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }
}
