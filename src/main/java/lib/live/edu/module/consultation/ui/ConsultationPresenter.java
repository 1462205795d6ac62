package lib.live.edu.module.consultation.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.assistant.AssistantComponent;
import app.consultation.Consultation;
import app.discuss.flag.EnabledFlag;
import app.edu.live.module.consult.state.ConsultationStatus;
import app.live.base.mvp.AbstractPresenter;
import app.viewstate.holder.ViewStateComponent;
import im.user.ChatUser;
import lib.live.edu.AppInfo;
import lib.live.edu.component.conversation.IConversationComponent;

/**
 * The consultation dialog's presenter. The SDK stand-in makes no conversation component, so no assistant can be
 * consulted: the dialog opens on the consultation button with no assistant online and an empty list.
 */
public class ConsultationPresenter extends AbstractPresenter implements Consultation.ConsultationPresenter {

    private final IConversationComponent conversation;
    private Consultation.ConsultationContract view;

    public ConsultationPresenter(Activity activity, AppInfo appInfo, AssistantComponent assistant,
                                 IConversationComponent conversation, ViewStateComponent viewState) {
        this.conversation = conversation;
    }

    @Override
    public void attachView(Consultation.ConsultationContract view) {
        this.view = view;
        view.resetView();
        view.updateConsultationState(new ConsultationStatus(conversation != null, false));
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void onEventMainThread(EnabledFlag flag) {
        if (view != null && flag.flag) {
            view.showView();
        } else if (view != null) {
            view.close();
        }
    }

    @Override
    public List<ChatUser> getUserList() {
        return new ArrayList<>();
    }

    @Override
    public void onViewDismissed() {
    }

    @Override
    public void selectUser(long uid) {
    }

    @Override
    public void loadHistory() {
        if (view != null) {
            view.hideRefreshing();
        }
    }

    @Override
    public void endConsultation() {
        if (view != null) {
            view.close();
        }
    }
}
