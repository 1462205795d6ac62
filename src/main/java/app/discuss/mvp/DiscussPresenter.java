/*
 * Feeds the discussion panel from several sources. These are chat events from the discuss
 * component, pinned-message notices from the suite service, and three interactive counters.
 * EventBus events also arrive for view state, dialog results, interaction rights, toggles and
 * assistant status. New messages pass through a MessageStore, which decides what the view is told
 * to insert, remove or show. The top message, counters, input text and allowed flag are kept while
 * no view is attached and replayed by attachView.
 */
package app.discuss.mvp;

import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.TopMsgBean;
import com.google.gson.Gson;

import com.live.chat.ConnectionState;
import com.live.chat.model.ChatMessage;
import app.live.base.mvp.AbstractPresenter;
import app.live.base.util.StringUtils;
import com.zaltenex.interactive.InteractiveCallback;
import com.zaltenex.interactive.InteractiveListener;
import lib.live.edu.AppInfo;
import com.live.room.base.event.InteractStateEvent;
import app.assistant.AssistantComponent;
import com.live.room.component.assistant.event.AssistantStatusEvent;
import com.live.room.component.discuss.DiscussCallback;
import com.live.room.component.discuss.DiscussComponent;
import com.live.room.component.discuss.DiscussListener;
import com.live.room.component.interact.InteractHost;
import app.viewstate.holder.ViewStateComponent;
import app.viewstate.event.ViewStateChangedEvent;
import app.viewstate.model.ViewState;
import com.live.room.module.consultation.model.ConsultationStatus;
import app.discuss.event.ToggleEvent;
import app.discuss.store.MessageStore;
import app.chat.event.DialogResultEvent;
import app.live.notice.NoticeCallback;

import java.util.List;

public class DiscussPresenter extends AbstractPresenter
    implements DiscussContract.Presenter {

  private static final String TAG = "DiscussPresenter";

  private MessageStore messageStore;

  /**
   * Count from the most recent callback of each source; refreshState reports their sum.
   */
  private int countA = 0;
  private int countB = 0;
  private int countC = 0;

  /**
   * True after a first-info callback or a non-empty list. A later callback with an empty list that
   * is not first info sets it back to false.
   */
  private boolean hasA = false;
  private boolean hasB = false;
  private boolean hasC = false;

  private String topNickname = "";
  private String topContent = "";

  /**
   * Latest permission from InteractStateEvent, replayed to the view on attach.
   */
  private boolean allowed = false;

  private ViewStateComponent config;
  private InteractHost interactHost;
  private DiscussComponent discussModel;
  private SuiteService suiteService;
  private InteractiveService interactiveService;
  private AssistantComponent modeModel;
  private AppInfo roomInfo;

  private NoticeCallback topMessageListener;
  private InteractiveListener countListener;

  private DiscussListener listener;
  private DiscussContract.View2 view;


  public DiscussPresenter(AppInfo roomInfo,
      DiscussComponent discussModel,
      ViewStateComponent config,
      SuiteService suiteService,
      InteractiveService interactiveService,
      InteractHost interactHost,
      AssistantComponent modeModel) {
    this.roomInfo = roomInfo;
    this.config = config;
    this.interactHost = interactHost;
    this.discussModel = discussModel;
    this.suiteService = suiteService;
    this.interactiveService = interactiveService;
    this.modeModel = modeModel;

    this.listener = new DiscussCallback() {
      @Override
      public void onMessageAdded(ChatMessage message) {
        // updateMessage either copies the send state onto a stored message or stores a new one.
        // The view is told only when the store says the message passes the current filter.
        boolean toShow = messageStore.updateMessage(message);
        if (toShow) {
          if (view != null) {
            view.insertMessage(message);
          }
        }
      }

      @Override
      public void onMessageRemoved(ChatMessage message) {
        // The store copies the audit state onto the stored message. With filtering on, it also
        // copies the stored sender name onto this incoming object, which is the one passed to the
        // view.
        boolean toShow = messageStore.replaceMessage(message);
        if (toShow) {
          if (view != null) {
            view.removeMessage(message);
          }
        }
      }

      @Override
      public void onMessagesLoaded(List<ChatMessage> messages) {
        // The batch is added to the store, and only the part that passes the current filter goes
        // to the view, without scrolling.
        List<ChatMessage> shownMessages = messageStore.addMessages(messages);
        if (view != null) {
          view.showMessages(shownMessages, false);
        }
      }

      @Override
      public void onInputEnabledChanged(boolean enabled) {
        if (view != null) {
          view.setInputEnabled(enabled);
        }
      }
    };
    discussModel.addListener(this.listener);
    this.messageStore = new MessageStore(roomInfo.getUid());

    // 置顶消息
    topMessageListener = new NoticeCallback() {
      @Override
      public void onTopMessage(String content) {
        // Non-empty content is parsed as JSON into a TopMsgBean, and empty content clears both
        // fields. Invalid JSON makes Gson throw and leaves the previous pair in place. The pair is
        // stored so attachView can replay it.
        if (!StringUtils.isEmpty(content)) {
          Gson codec = new Gson();
          TopMsgBean topMsgBean = codec.fromJson(content, TopMsgBean.class);
          topNickname = topMsgBean.getNickname();
          topContent = topMsgBean.getContent();
        } else {
          topNickname = "";
          topContent = "";
        }
        if (view != null) {
          view.setTopMessage(topNickname, topContent);
        }
      }
    };
    this.suiteService.addListener(topMessageListener);

    countListener = new InteractiveCallback() {
      @Override
      public void onCountA(long[] names, boolean allStudent, boolean isFirstInfo) {
        // Example: first info with null names gives hasA true and countA 0. A later call with
        // three ids gives true and 3. A later empty array that is not first info gives false and
        // 0.
        hasA = (isFirstInfo
            || ((names != null) && (names.length > 0)));
        countA = ((names != null) ? names.length : 0);
        refreshState();
      }

      @Override
      public void onCountB(long[] names, boolean allStudent, boolean isFirstInfo) {
        hasB = (isFirstInfo
            || ((names != null) && (names.length > 0)));
        countB = ((names != null) ? names.length : 0);
        refreshState();
      }

      @Override
      public void onCountC(long[] names, boolean allStudent, boolean isFirstInfo, boolean isDelete) {
        countC = (names != null) ? names.length : 0;
        hasC = (isFirstInfo
            || ((names != null) && (names.length > 0)));
        refreshState();
      }
    };
    this.interactiveService.addListener(countListener);
  }

  private void refreshInputMessage() {
    // A null input, before any refresh or from a dialog result without content, becomes the empty
    // string, so the view never receives null.
    if (inputMessage == null) {
      inputMessage = "";
    }
    if (view != null) {
      view.setInputMessage(inputMessage);
    }
  }

  private void refreshState() {
    if (view != null) {
      // Example: A as first info with no names, B with 2 ids and C empty and not first gives
      // hasCounter true and count 2. The interact host gets the same values even when no view is
      // attached.
      view.updateCounter(hasA || hasB || hasC, countA + countB + countC);
    }
    if (interactHost != null) {
      interactHost.updateCounter((hasA || hasB || hasC),
          countA + countB + countC);
    }
  }

  @Override
  public void onToggled(boolean on) {
    // setEnabled returns true only when the flag actually changes. Then the list is cleared and
    // redrawn from the store, scrolled to the bottom. Sending the same toggle again does nothing.
    boolean toRemove = messageStore.setEnabled(on);
    if (toRemove && view != null) {
      view.clearMessages();
      view.showMessages(messageStore.getVisibleMessages(), true);
    }
  }

  @Override
  public void detachView() {
    this.view = null;
  }

  @Override
  public void destroy() {
    super.destroy();
    discussModel.removeListener(this.listener);
    this.suiteService.removeListener(topMessageListener);
    this.topMessageListener = null;
    this.listener = null;
    this.interactiveService.removeListener(countListener);
    this.countListener = null;
  }

  public void onEventMainThread(ViewStateChangedEvent event) {
    applyMode(event.getViewState());
  }

  /**
   * Only results for the Discuss state are handled. The content becomes the pending input. On
   * Confirm, a successful send clears both it and the view's input field; otherwise the text stays
   * and is pushed back through refreshInputMessage.
   */
  public void onEventMainThread(DialogResultEvent event) {
    if (event.getRoomType() == ViewState.Discuss) {
      inputMessage = event.getContent();
      if (event.getAction() == DialogResultEvent.DialogAction.Confirm) {
        boolean sent = discussModel.sendMessage(event.getContent());
        if (sent) {
          inputMessage = "";
          if (view != null) {
            view.clearInput();
          }
        }
      }
      refreshInputMessage();
    }
  }

  private void applyMode(ViewState viewState) {
    if (view != null) {
      if (viewState == ViewState.Discuss) {
        view.showPanel();
      } else {
        view.hidePanel();
      }
    }
  }

  /**
   * LOADING and FAIL both hide the loading indicator and pass fixed results. Only SUCCESS uses the
   * status's own result and loading flag. Any non-null state, including other values, is then
   * passed on with the room's force-mute setting.
   */
  private void applyLoadState(ConsultationStatus status) {
    if (view != null) {
      if (status.getState() == ConnectionState.LOADING) {
        view.setLoadResult(false, true);
        view.setLoadingVisible(false);
      } else if (status.getState() == ConnectionState.FAIL) {
        view.setLoadResult(true, false);
        view.setLoadingVisible(false);
      } else if (status.getState() == ConnectionState.SUCCESS) {
        view.setLoadResult(status.getResult(), true);
        view.setLoadingVisible(status.isLoadingVisible());
      }
      if (status.getState() != null) {
        view.updateStatus(status.getState(), roomInfo.isForceMute());
      }
    }
  }

  public void onEventMainThread(InteractStateEvent state) {

    allowed = state.allowed;

    if (view != null) {
      view.setInteractState(allowed, roomInfo.isInteractive());
    }
  }

  @Override
  public void attachView(DiscussContract.View2 view) {
    // Replay order: load state, input text, counters, interact state, user id, then a full redraw
    // of the store's current list, the panel mode and the top message. clearMessages comes before
    // showMessages so that attaching again does not add the list twice.
    this.view = view;

    applyLoadState(modeModel.getStatus());
    refreshInputMessage();
    refreshState();

    this.view.setInteractState(allowed, roomInfo.isInteractive());
    this.view.setUserId(roomInfo.getUid());

    this.view.clearMessages();
    this.view.showMessages(messageStore.getVisibleMessages(), false);

    applyMode(this.config.getViewState());
    if (view != null) {
      this.view.setTopMessage(topNickname, topContent);
    }
  }

  /**
   * Pending discuss input. It stays null until the first refresh and is kept across detach.
   */
  private String inputMessage;

  public void onEventMainThread(ToggleEvent event) {
    onToggled(event.flag);
  }

  /**
   * Assistant status changes use the same load-state mapping that attachView applies.
   */
  public void onEventMainThread(AssistantStatusEvent event) {
    applyLoadState(event.getStatus());
  }
}
