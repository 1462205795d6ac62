/*
 * Chat messages reach this presenter through the discussion listener registered in the
 * constructor. It caches them whether or not a view is attached, and shows only those that pass
 * canView. The pinned message arrives from the suite service's notice callback as JSON. attachView
 * and setTeacherOnly both clear the view and refill it from the cache. The onEventMainThread
 * handlers send landscape dialog input and track the assistant's connection state. destroy must
 * run to unregister both callbacks.
 */
package lib.live.edu.module.slide.presenter;

import com.google.gson.Gson;
import com.live.chat.model.ChatMessage;
import com.live.chat.role.RoleUtils;
import com.live.room.component.assistant.event.AssistantStatusEvent;
import com.live.room.component.discuss.DiscussCallback;
import com.live.room.component.discuss.DiscussComponent;
import com.live.room.component.discuss.DiscussListener;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.TopMsgBean;

import java.util.ArrayList;
import java.util.List;

import app.assistant.AssistantComponent;
import app.chat.event.DialogResultEvent;
import app.live.base.mvp.AbstractPresenter;
import app.live.base.util.StringUtils;
import app.live.classroom.module.slide.contract.SlideContract;
import app.live.notice.NoticeCallback;
import app.viewstate.model.ViewState;
import lib.live.edu.AppInfo;

/**
 * The landscape side chat's presenter: the room's chat messages (all, or only the teacher's and the user's own),
 * the pinned message, whether chat is on, and sending what the user types in landscape.
 */
public class RoomChatPresenter extends AbstractPresenter implements SlideContract.SlideContractPresenter {

    private final AppInfo launcher;
    private final DiscussComponent chat;
    private final SuiteService suiteService;
    private final AssistantComponent assistant;
    /**
     * Holds every loaded message, filtered or not, so a filter change or a new view can rebuild
     * the list from here.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    private final DiscussListener listener;
    private final NoticeCallback topListener;
    private SlideContract.SlideContractView view;
    private boolean teacherOnly;

    public RoomChatPresenter(AppInfo launcher, DiscussComponent chat, SuiteService suiteService,
                             AssistantComponent assistant) {
        this.launcher = launcher;
        this.chat = chat;
        this.suiteService = suiteService;
        this.assistant = assistant;
        listener = new DiscussCallback() {
            @Override
            public void onMessagesLoaded(List<ChatMessage> loaded) {
                // The message is cached before the view check, so messages that arrive while no
                // view is attached still appear after the next attachView.
                for (ChatMessage message : loaded) {
                    messages.add(message);
                    if (view != null && canView(message)) {
                        view.addMessage(message);
                    }
                }
            }

            @Override
            public void onInputEnabledChanged(boolean enabled) {
                if (view != null) {
                    view.setDiscussEnabled(enabled);
                }
            }
        };
        chat.addListener(listener);
        topListener = new NoticeCallback() {
            @Override
            public void onTopMessage(String content) {
                if (view == null) {
                    return;
                }
                // Empty content clears the pinned message by passing empty nickname and content.
                if (StringUtils.isEmpty(content)) {
                    view.setTopMessage("", "");
                } else {
                    TopMsgBean top = new Gson().fromJson(content, TopMsgBean.class);
                    view.setTopMessage(top.getNickname(), top.getContent());
                }
            }
        };
        suiteService.addListener(topListener);
    }

    /**
     * With teacherOnly false, every message passes. Otherwise only the user's own messages (sender
     * id equal to the launcher uid) and those from teacher or manager roles pass. For example, a
     * student's message from another uid is hidden.
     */
    private boolean canView(ChatMessage message) {
        return !teacherOnly || message.getSenderId() == launcher.getUid()
                || RoleUtils.isTeacher(message.getSenderRole()) || RoleUtils.isManager(message.getSenderRole());
    }

    private List<ChatMessage> visibleMessages() {
        List<ChatMessage> visible = new ArrayList<>();
        for (ChatMessage m : messages) {
            if (canView(m)) {
                visible.add(m);
            }
        }
        return visible;
    }

    @Override
    public void attachView(SlideContract.SlideContractView view) {
        this.view = view;
        view.setMyUid(launcher.getUid());
        // Seeds the current connection state; later changes come through the AssistantStatusEvent
        // handler.
        view.setConnectionState(assistant.getStatus().getState());
        view.setTeacherOnly(teacherOnly);
        // Clears first so the refill never duplicates rows the view already holds.
        view.clearMessages();
        view.addMessages(visibleMessages(), true);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void setTeacherOnly(boolean teacherOnly) {
        // Stored even without a view, so the next attachView applies the filter.
        this.teacherOnly = teacherOnly;
        if (view != null) {
            view.clearMessages();
            view.addMessages(visibleMessages(), true);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes both callbacks added in the constructor; otherwise the components would keep
        // calling into this presenter after the room is gone.
        chat.removeListener(listener);
        suiteService.removeListener(topListener);
    }

    public void onEventMainThread(DialogResultEvent event) {
        // Only dialog results for the landscape discussion are handled here.
        if (event.getRoomType() != ViewState.LandscapeDiscuss || view == null) {
            return;
        }
        String input = event.getContent();
        // The input is cleared only when the user confirmed and sendMessage returned true. On
        // cancel or a failed send, the typed text is put back into the input.
        if (event.getAction() == DialogResultEvent.DialogAction.Confirm && chat.sendMessage(input)) {
            input = "";
        }
        view.setInputMessage(input);
    }

    public void onEventMainThread(AssistantStatusEvent event) {
        if (view != null) {
            view.setConnectionState(event.getStatus().getState());
        }
    }
}
