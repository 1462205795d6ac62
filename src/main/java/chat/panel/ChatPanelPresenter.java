/*
 * Keeps the chat panel's badge, unread count, notice placeholder, chat type and new-message marker
 * in step with lesson, message, notice and view-state sources. Listeners are registered in the
 * constructor, re-registered on each attach and removed in destroy. Bus events arrive through the
 * onEventMainThread handlers. Every update is skipped while no view is attached, and attachView
 * pushes the full current state so a newly attached view starts correct.
 */
package chat.panel;

import com.live.room.component.discuss.DiscussComponent;
import com.liveroom.classroom.app.message.MessageListener;
import com.liveroom.classroom.app.message.MessageListenerAdapter;
import app.notice.NoticeComponent;
import chat.panel.ChatPanelContract.Presenter;
import chat.panel.ChatPanelContract.View2;
import app.notice.event2.NoticeRefreshEvent;
import app.teacherinfo.TeacherInfoComponent;
import app.teacherinfo.flag.FlagHolder;
import app.viewstate.event.ViewStateChangedEvent;
import app.viewstate.holder.ViewStateComponent;
import app.viewstate.model.ViewState;

import app.live.classroom.service.lesson.LessonInfo;
import com.liveroom.classroom.lesson.info.LessonInfoListener;
import com.liveroom.classroom.lesson.info.LessonInfoListenerAdapter;
import app.live.base.mvp.AbstractPresenter;
import app.live.base.util.CollectionUtils;
import com.live.chat.model.ChatMessage;

import java.util.List;

/**
 * chat panel presenter
 */
public class ChatPanelPresenter extends AbstractPresenter implements Presenter {

  /**
   * attached view
   */
  private View2 view;

  /**
   * current chat type
   */
  private ViewState currentChatType;

  /**
   * live info
   */
  private NoticeComponent liveInfo;

  /**
   * unread manager
   */
  private LessonInfo unreadManager;

  /**
   * unread count callback
   */
  private LessonInfoListener unreadListener;

  /**
   * chat type holder
   */
  private ViewStateComponent chatSession;

  /**
   * message manager
   */
  private DiscussComponent messageManager;

  /**
   * message callback
   */
  private MessageListener messageListener;

  /**
   * room settings
   */
  private TeacherInfoComponent roomSettings;

  /**
   * Construct
   *
   * @param unreadManager current lesson info
   * @param chatSession chat type holder
   * @param messageManager message manager
   * @param roomSettings room settings
   * @param liveInfo live info
   */
  public ChatPanelPresenter(LessonInfo unreadManager, ViewStateComponent chatSession,
      DiscussComponent messageManager, TeacherInfoComponent roomSettings,NoticeComponent liveInfo) {
    this.liveInfo = liveInfo;
    this.unreadManager = unreadManager;
    // Forwards unread counts straight to the view; attachView's initial sync picks up counts that
    // arrive while detached.
    this.unreadListener = new LessonInfoListenerAdapter() {
      @Override
      public void onUnreadCountChanged(int unreadCount) {
        if (view != null) {
          view.setUnreadCount(unreadCount);
        }
      }
    };
    this.unreadManager.addListener(unreadListener);
    this.chatSession = chatSession;
    this.messageListener = new MessageListenerAdapter() {
      @Override
      public void onMessagesReceived(List<ChatMessage> chatMessages) {
        // A message shows the badge only when the user is not looking at the discussion list, and
        // switching to that list clears the badge.
        if (view != null
            && chatSession.getViewState() != ViewState.Discuss) {
          view.setBadgeVisible(true);
        }
      }
    };
    this.messageManager = messageManager;
    this.messageManager.addListener(messageListener);
    this.roomSettings = roomSettings;
  }

  /**
   * unbind
   */
  @Override
  public void destroy() {
    super.destroy();
    // The view reference is not cleared here; detachView does that.
    unreadManager.removeListener(unreadListener);
    messageManager.removeListener(messageListener);
  }

  /**
   * room info event
   *
   * @param flagHolder room info flag holder
   */
  public void onEventMainThread(FlagHolder flagHolder) {
    // The new-message marker mirrors the flag holder's enabled state; on attach it is taken from
    // whether room settings have loaded.
    if (view != null) {
      view.setNewMessageVisible(flagHolder.isEnabled());
    }
  }

  @Override
  public void detachView() {
    view = null;
  }

  @Override
  public void attachView(View2 mvpView) {
    view = mvpView;
    listen();
    // Removing before adding keeps a repeated attach, or an attach after destroy, from leaving a
    // listener registered twice.
    unreadManager.removeListener(unreadListener);
    unreadManager.addListener(unreadListener);
    messageManager.removeListener(messageListener);
    messageManager.addListener(messageListener);
    // In the initial sync the badge always starts hidden, and the placeholder is shown only when
    // popup notices exist.
    view.setChatType(chatSession.getViewState());
    view.setUnreadCount(unreadManager.getUnreadCount());
    view.setBadgeVisible(false);
    view.setPlaceholderVisible(!CollectionUtils.isEmpty(liveInfo.getPopupNotices()));
    view.setNewMessageVisible(roomSettings.isLoaded());
  }

  /**
   * chat type changed event
   *
   * @param event chat type changed event
   */
  public void onEventMainThread(ViewStateChangedEvent event) {
    // Recorded even without a view, so later refresh events know whether the notices list is open.
    currentChatType = event.getViewState();
    if (view != null) {
      view.setChatType(event.getViewState());
      if (event.getViewState() == ViewState.Discuss) {
        view.setBadgeVisible(false);
      } else if (event.getViewState() == ViewState.Notices) {
        // Opening notices marks popups read and hides the placeholder, which refresh events then
        // leave alone while this type stays current.
        liveInfo.markPopupRead();
        view.setPlaceholderVisible(false);
      }
    }
  }

  /**
   * refresh event
   *
   * @param event refresh event
   */
  public void onEventMainThread(NoticeRefreshEvent event) {
    // A null type, before any change event, counts as not on notices, so the placeholder follows
    // the refreshed list.
    if (view != null && (currentChatType == null
        || currentChatType != ViewState.Notices)) {
      view.setPlaceholderVisible(!CollectionUtils.isEmpty(event.getNotices()));
    }
  }
  
}
