package app.live.classroom.module.slide.contract;

import com.live.chat.ConnectionState;
import com.live.chat.model.ChatMessage;

import java.util.List;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

/**
 * The landscape side chat: its messages, connection, pinned message and the "teacher only" switch.
 */
public class SlideContract {

    public interface SlideContractView extends BaseView<SlideContractPresenter> {
        void setInputMessage(String inputMessage);

        boolean isShowing();

        void showSide(boolean animated);

        void hideSide(boolean animated);

        void setDiscussEnabled(boolean state);

        void setVideoLayoutVisible(boolean state);

        void setTopMessage(String nickName, String content);

        void clearMessages();

        void setMyUid(long userId);

        void addMessage(ChatMessage message);

        void setTeacherOnly(boolean teacherOnly);

        void setConnectionState(ConnectionState state);

        void scrollToLatest();

        void addMessages(List<ChatMessage> messages, boolean addFirst);

        void updateMessage(ChatMessage message);
    }

    public interface SlideContractPresenter extends BasePresenter<SlideContractView> {
        void setTeacherOnly(boolean teacherOnly);
    }
}
