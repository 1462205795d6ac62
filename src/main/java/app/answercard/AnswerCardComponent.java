package app.answercard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.live.model.QuestionType;
import de.greenrobot.event.EventBus;
import f.j.c.p.e.answer.event.AnswerChoiceEvent;
import f.j.c.p.e.answer.event.AnswerRankingEvent;
import f.j.c.p.e.answer.event.AnswerResultEvent;
import f.j.c.p.e.answer.event.AnswerTypeEvent;
import f.j.c.p.e.answer.event.SubmitAnswerEvent;
import lib.live.edu.LiveManager;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;

/**
 * The room's answer card (quiz) component: a question the class server sends opens the card (AnswerTypeEvent);
 * the submitted answer (SubmitAnswerEvent) is shown as the user's own and sent to the class server, whose answer
 * gives the result and the ranking (AnswerResultEvent, AnswerRankingEvent).
 */
public class AnswerCardComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        return ComponentType.AnswerCard;
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /** A question the class server sent. */
    public void onServerQuestion(long questionId, QuestionType type) {
        EventBus.getDefault().post(new AnswerTypeEvent(questionId, type));
    }

    public void onEventMainThread(SubmitAnswerEvent event) {
        final long id = event.getQuestionId();
        EventBus.getDefault().post(new AnswerChoiceEvent(id, event.getQuestionType(), event.getAnswer()));
        LiveManager.INSTANCE.request("liveroom/answer", "", "id=" + id + "&answer=" + LiveManager.enc(event.getAnswer()), data -> {
            if (data == null) {
                return;
            }
            EventBus.getDefault().post(new AnswerResultEvent(id, data.optLong("rightCount"),
                    LiveManager.INSTANCE.getLauncher().getNickName(), data.optString("rankText")));
            Map<String, String> ranking = new LinkedHashMap<>();
            JSONArray rows = data.optJSONArray("ranking");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                ranking.put(row.optInt("index") + " " + row.optString("nickName"), String.valueOf(row.optInt("rightCount")));
            }
            EventBus.getDefault().post(new AnswerRankingEvent(ranking));
        });
    }
}
