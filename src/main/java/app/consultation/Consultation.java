/*
 * Groups the two sides of the consultation screen as nested interfaces, each typed on the other
 * through BaseView and BasePresenter. ConsultationContract is what the presenter drives with chat
 * messages, consultation status and the user list. ConsultationPresenter is what the view calls
 * for the user list, user selection, history loading, ending the consultation and its own
 * dismissal.
 */
package app.consultation;

import android.content.Intent;

import com.live.chat.model.ChatMessage;

import java.util.List;

import app.edu.live.module.consult.state.ConsultationStatus;
import app.edu.live.module.consult.state.ConsultationUserState;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;
import im.user.ChatUser;

/**
 * The consultation dialog: a one-to-one chat with the class's assistants.
 */
public class Consultation {

    public interface ConsultationContract extends BaseView<ConsultationPresenter> {
        boolean isShowing();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void setInputMessage(String text);

        void hideRefreshing();

        void close();

        void endConsultation();

        void showView();

        void insertMessage(ChatMessage msg);

        void setMessages(List<ChatMessage> msgList);

        void appendMessage(ChatMessage msg);

        void appendMessages(List<ChatMessage> msgList);

        /**
         * Carries both the earlier and the current sequence number of the message, so the view has
         * both values to match and update the row.
         */
        void updateMessageStatus(ChatMessage msg, long preSeq, long seq);

        void updateConsultationState(ConsultationStatus state);

        void updateUserList(ConsultationUserState userState, int seatNo);

        void resetView();

        /**
         * Hands over a uid, the consultation's name, the selected user's id and the messages in
         * one call.
         */
        void onConsultationLoaded(long uid, String consultationName, long selectedUserId, List<ChatMessage> msgList);
    }

    public interface ConsultationPresenter extends BasePresenter<ConsultationContract> {
        List<ChatUser> getUserList();

        void onViewDismissed();

        void selectUser(long uid);

        void loadHistory();

        void endConsultation();
    }
}
