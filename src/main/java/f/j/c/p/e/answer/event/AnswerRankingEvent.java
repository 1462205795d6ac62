/*
 * Wraps a string-to-string ranking map, which the presenter hands unchanged to its view's ranking
 * display.
 */
package f.j.c.p.e.answer.event;

import f.j.c.m.b.BaseEvent;

import java.util.Map;

public class AnswerRankingEvent extends BaseEvent {
    public Map<String, String> ranking;

    public AnswerRankingEvent(Map<String, String> ranking) {
        this.ranking = ranking;
    }
}
