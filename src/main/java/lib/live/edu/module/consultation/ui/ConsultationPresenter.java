/*
 * Drives the consultation dialog over the conversation component, which supplies the assistants as
 * ChatUser objects and their messages. One user is selected at a time. Live messages from that
 * user are inserted, and older ones are paged in through loadHistory, with oldest tracking the
 * lowest sequence id seen. EnabledFlag events open or close the dialog, and text and image events
 * send to the selected user. Unread marks feed the red dot through updateUserList. The listener is
 * registered in the constructor and removed in destroy.
 */
package lib.live.edu.module.consultation.ui;

import android.app.Activity;

import com.live.chat.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

import app.assistant.AssistantComponent;
import app.chat.event.DialogResultEvent;
import app.consultation.Consultation;
import app.discuss.flag.EnabledFlag;
import app.edu.live.module.chat.event.SendImageEvent;
import app.edu.live.module.consult.state.ConsultationStatus;
import app.edu.live.module.consult.state.ConsultationUserState;
import app.live.base.mvp.AbstractPresenter;
import app.viewstate.holder.ViewStateComponent;
import app.viewstate.model.ViewState;
import im.user.ChatUser;
import lib.live.edu.AppInfo;
import lib.live.edu.component.conversation.IConversationComponent;

/**
 * The consultation dialog's presenter: the student's conversation with one of the class's assistants, through the
 * conversation component. An assistant's reply shows in the open dialog; one that comes while the dialog is closed,
 * or from another assistant, lights the red dot.
 */
public class ConsultationPresenter extends AbstractPresenter implements Consultation.ConsultationPresenter {

    private final AppInfo appInfo;
    private final IConversationComponent conversation;
    private final IConversationComponent.Listener listener;
    private Consultation.ConsultationContract view;
    /**
     * Set only from getUserList, which is empty when there is no conversation, so a non-null value
     * also means conversation is non-null.
     */
    private ChatUser selected;
    /** The earliest message shown, the seq that the next history is earlier than. */
    private long oldest = Long.MAX_VALUE;
    /**
     * True from an enabling EnabledFlag until onViewDismissed; while it is false, every assistant
     * reply marks its sender unread.
     */
    private boolean open;
    private String inputMessage = "";

    public ConsultationPresenter(Activity activity, AppInfo appInfo, AssistantComponent assistant,
                                 IConversationComponent conversation, ViewStateComponent viewState) {
        this.appInfo = appInfo;
        this.conversation = conversation;
        this.listener = new IConversationComponent.Listener() {
            @Override
            public void onMessage(long userId, ChatMessage message) {
                if (view != null && selected != null && userId == selected.getUid()) {
                    // Lowers oldest only on the first message after a reset: from MAX_VALUE, a
                    // message with seq 120 sets it to 120, so history is then fetched from before
                    // 120.
                    oldest = Math.min(oldest, message.getSequenceId());
                    view.insertMessage(message);
                }
                // A sender equal to the conversation's user means the assistant wrote the message,
                // not the student. For example, with user 7 selected and the dialog open, a reply
                // from user 9 marks 9 unread, while a reply from 7 does not.
                if (message.getSenderId() == userId && (!open || selected == null || userId != selected.getUid())) {
                    for (ChatUser user : getUserList()) {
                        if (user.getUid() == userId) {
                            user.setUnread(true);
                        }
                    }
                    updateUsers();
                }
            }
        };
        if (conversation != null) {
            conversation.addListener(listener);
        }
    }

    @Override
    public void attachView(Consultation.ConsultationContract view) {
        this.view = view;
        view.resetView();
        // The dialog counts as online when the component lists at least one assistant. A reattach
        // keeps the earlier selection; otherwise the first user is chosen.
        boolean online = !getUserList().isEmpty();
        view.updateConsultationState(new ConsultationStatus(conversation != null, online));
        if (online) {
            selectUser(selected != null ? selected.getUid() : getUserList().get(0).getUid());
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (conversation != null) {
            conversation.removeListener(listener);
        }
    }

    public void onEventMainThread(EnabledFlag flag) {
        if (view != null && flag.flag) {
            open = true;
            view.showView();
            // Opening the dialog clears the selected user's unread mark, since that user's
            // messages are now on screen.
            read(selected);
        } else if (view != null) {
            view.close();
        }
    }

    public void onEventMainThread(DialogResultEvent event) {
        if (event.getRoomType() == ViewState.Consultation && selected != null) {
            // The draft is kept whether the dialog was confirmed or not, and cleared once sent.
            inputMessage = event.getContent();
            if (event.getAction() == DialogResultEvent.DialogAction.Confirm
                    && conversation.sendText(selected.getUid(), inputMessage)) {
                inputMessage = "";
            }
            if (view != null) {
                view.setInputMessage(inputMessage);
            }
        }
    }

    public void onEventMainThread(SendImageEvent event) {
        if (event.roomType == ViewState.Consultation && selected != null) {
            for (String path : event.images) {
                conversation.sendImage(selected.getUid(), path);
            }
        }
    }

    @Override
    public List<ChatUser> getUserList() {
        return conversation == null ? new ArrayList<>() : conversation.getUsers();
    }

    @Override
    public void onViewDismissed() {
        open = false;
    }

    @Override
    public void selectUser(long uid) {
        for (ChatUser user : getUserList()) {
            if (user.getUid() == uid) {
                selected = user;
            }
        }
        // Reset so that the new user's history starts from the newest messages. The view gets an
        // empty list and fills it through loadHistory and live messages.
        oldest = Long.MAX_VALUE;
        read(selected);
        if (view != null) {
            view.onConsultationLoaded(appInfo.getUid(), selected.getName(), uid, new ArrayList<>());
        }
    }

    @Override
    public void loadHistory() {
        // Captured so that a page arriving after the selection changed or the view detached is
        // dropped instead of shown in the wrong conversation.
        final ChatUser user = selected;
        conversation.loadHistory(user.getUid(), oldest, messages -> {
            if (view == null || user != selected) {
                return;
            }
            if (!messages.isEmpty()) {
                // Takes the last message's seq if it is lower: with oldest at 120 and a page
                // ending at seq 100, the next request asks for messages before 100.
                oldest = Math.min(oldest, messages.get(messages.size() - 1).getSequenceId());
            }
            view.appendMessages(messages);
            view.hideRefreshing();
        });
    }

    @Override
    public void endConsultation() {
        if (view != null) {
            view.close();
        }
    }

    /** Clears the user's unread mark, which the red dot shows. */
    private void read(ChatUser user) {
        if (user != null && user.hasUnread()) {
            user.setUnread(false);
            // Called only when a mark actually changed, so the list is not redrawn for nothing.
            updateUsers();
        }
    }

    private void updateUsers() {
        if (view != null) {
            // indexOf returns -1 when nothing is selected or the selected user is no longer
            // listed.
            view.updateUserList(new ConsultationUserState(getUserList()), getUserList().indexOf(selected));
        }
    }
}
