/*
 * Pairs a presenter with its view for the answer card. The presenter pushes countdown, result,
 * question type, selection, view state, ranking, input text, orientation and submit state into the
 * view. The view can ask the presenter for a screen name.
 */
package f.j.c.p.e.answer.presenter;

import app.live.common.display.Orientation;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;
import app.live.model.QuestionType;
import app.viewstate.model.ViewState;

import java.util.Map;

public class AnswerCardContract {

    public interface Presenter extends BasePresenter<View> {
        public String getScreenName();
    }

    public interface View extends BaseView<Presenter> {
        void showTime(long ms);

        void showResult(long questionId, long rightCount, String nickname, String rankText);

        void showQuestionType(long questionId, QuestionType type);

        void showSelectedAnswer(long questionId, QuestionType type, String answers);

        void showSource(ViewState state);

        void showRanking(Map<String, String> ranking);

        void setInputMessage(String message);

        void setOrientation(Orientation orientation);

        void setSubmitEnabled(boolean enabled);
    }
}
