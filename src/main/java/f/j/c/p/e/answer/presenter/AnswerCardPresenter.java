/*
 * Turns answer-card events into view updates. Most handlers only act when a view is attached, and
 * drop the event otherwise. A question-type event is the one that lazily builds the card view. The
 * latest view state, orientation and submit-enabled flag are cached in fields, so a view created
 * later, or a later request, gets current values. Screen name lookups go to the rank module passed
 * in at construction.
 */
package f.j.c.p.e.answer.presenter;

import android.view.ViewGroup;

import com.zaltenex.edu.module.answercard.view.AnswerCardView;

import app.live.common.display.Orientation;
import app.live.base.mvp.AbstractPresenter;
import lib.live.edu.AppUtils;
import f.j.c.p.e.answer.event.AnswerChoiceEvent;
import f.j.c.p.e.answer.event.AnswerRankingEvent;
import f.j.c.p.e.answer.event.AnswerResultEvent;
import f.j.c.p.e.answer.event.AnswerTypeEvent;
import f.j.c.p.e.answer.event.CountdownEvent;
import app.chat.event.DialogResultEvent;
import app.rank.RankModule;
import app.live.room.module.rank.event.SubmitEnabledEvent;
import app.live.room.module.rank.event.SubmitStateRequestEvent;
import app.answercard.AnswerCardComponent;
import app.viewstate.event.OrientationRequestEvent;
import app.viewstate.event.ViewStateChangedEvent;
import app.viewstate.model.ViewState;

public class AnswerCardPresenter extends AbstractPresenter
        implements AnswerCardContract.Presenter {
    public ViewGroup container;
    public AnswerCardContract.View view;
    public RankModule manager;
    public AnswerCardComponent session;
    public ViewState source;
    public String title;
    public Orientation orientation;
    /**
     * Last submit-enabled value received, false until the first enable event; it is kept so a
     * state request can replay it to the view.
     */
    public boolean submitEnabled = false;

    public AnswerCardPresenter(AnswerCardComponent session,
                               RankModule manager,
                               ViewGroup container,
                               String title) {
        this.session = session;
        this.manager = manager;
        this.title = title;
        this.container = container;
    }

    /**
     * Creates the card view once, on demand. The new view gets the cached orientation, or the
     * container's current one if none was received, and then the cached view state, which may
     * still be null.
     */
    private void ensureView() {
        if (view == null) {
            view = new AnswerCardView(container, title);
            if (orientation == null) {
                orientation = AppUtils.getOrientation(container.getContext());
            }
            view.setPresenter(this);
            view.setOrientation(orientation);
            view.showSource(source);
        }
    }

    /**
     * Unlike detachView, this also destroys the view before dropping it.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (view != null) {
            view.destroy();
            view = null;
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(AnswerCardContract.View view) {
        this.view = view;
    }

    public void onEventMainThread(AnswerChoiceEvent event) {
        if (view != null) {
            view.showSelectedAnswer(event.getQuestionId(), event.getQuestionType(),
                    event.getAnswer());
        }
    }

    public void onEventMainThread(AnswerResultEvent event) {
        if (view != null) {
            view.showResult(event.getQuestionId(), event.getRightCount(), event.getNickName(),
                    event.getRankText());
        }
    }

    public void onEventMainThread(AnswerRankingEvent event) {
        if (view != null) {
            view.showRanking(event.ranking);
        }
    }

    /**
     * Caches the state even when there is no view, so ensureView can show it later.
     */
    public void onEventMainThread(ViewStateChangedEvent event) {
        source = event.getViewState();
        if (view != null) {
            view.showSource(event.getViewState());
        }
    }

    /**
     * Only results for the answer-card room type become input text; all others are ignored.
     */
    public void onEventMainThread(DialogResultEvent event) {
        if (event.getRoomType() == ViewState.AnswerCard) {
            String message = event.getContent();
            if (view != null) {
                view.setInputMessage(message);
            }
        }
    }

    public void onEventMainThread(CountdownEvent event) {
        if (view != null) {
            view.showTime(event.getTimeLeft());
        }
    }

    /**
     * The view is created here first, so this is the one event that works before any view exists.
     */
    public void onEventMainThread(AnswerTypeEvent event) {
        ensureView();
        if (view != null) {
            view.showQuestionType(event.getQuestionId(), event.getQuestionType());
        }
    }

    public void onEventMainThread(SubmitEnabledEvent event) {
        submitEnabled = event.isEnabled();
        if (view != null) {
            view.setSubmitEnabled(submitEnabled);
        }
    }

    /**
     * Replays the cached flag without changing it, for a view that asks for the current submit
     * state.
     */
    public void onEventMainThread(SubmitStateRequestEvent event) {
        if (view != null) {
            view.setSubmitEnabled(submitEnabled);
        }
    }

    /**
     * Caches the orientation even when there is no view, so a view built later starts in it.
     */
    public void onEventMainThread(OrientationRequestEvent event) {
        orientation = event.getOrientation();
        if (view != null) {
            view.setOrientation(event.getOrientation());
        }
    }

    @Override
    public String getScreenName() {
        return manager.getScreenName();
    }
}
